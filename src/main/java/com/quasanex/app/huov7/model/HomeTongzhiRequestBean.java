/*
 * Models a response envelope with a string code, a message and one HomeTongzhiData record. The
 * record holds an id, title, subtitle and content text, create and update times as longs, int
 * flags (is_top, is_popup, is_delete) and app and agent ids. Every accessor only reads or writes
 * its field, so interpreting codes and flags is left to callers.
 */
package com.quasanex.app.huov7.model;

public class HomeTongzhiRequestBean {

    String code;
    HomeTongzhiData data;
    String msg;

    public String getCode() {
        return code;
    }

    public HomeTongzhiData getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(HomeTongzhiData data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Inner class tied to an enclosing HomeTongzhiRequestBean; the primitive fields default to 0
     * when never set, so a 0 cannot be told apart from an absent flag or id.
     */
    public class HomeTongzhiData {

        private int id;
        private String title;
        private String subtitle;
        private String content;
        private int is_top;
        /**
         * Kept as long, wider than the int fields, so large time counts fit without overflow; the
         * unit is left to callers.
         */
        private long update_time;
        private long create_time;
        /**
         * Flags are ints rather than booleans, so values other than 0 and 1 are stored as they
         * are.
         */
        private int is_popup;
        private int is_delete;
        private int app_id;
        private int agent_id;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getIs_top() {
            return is_top;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getIs_popup() {
            return is_popup;
        }

        public int getIs_delete() {
            return is_delete;
        }

        public int getApp_id() {
            return app_id;
        }

        public int getAgent_id() {
            return agent_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIs_top(int is_top) {
            this.is_top = is_top;
        }

        public void setUpdate_time(long update_time) {
            this.update_time = update_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setIs_popup(int is_popup) {
            this.is_popup = is_popup;
        }

        public void setIs_delete(int is_delete) {
            this.is_delete = is_delete;
        }

        public void setApp_id(int app_id) {
            this.app_id = app_id;
        }

        public void setAgent_id(int agent_id) {
            this.agent_id = agent_id;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }
    }
}
