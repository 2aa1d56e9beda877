/*
 * Holds a list of ContinueTucaoBean messages, each a msg and a types string, together with one
 * TitleBean carrying id, title, is_look, msg, tel and create_time. Both nested types are
 * non-static inner classes, so each needs an enclosing ContinueTucaoListBean.
 */
package com.quasanex.app.huov7.model;

import java.util.ArrayList;

public class ContinueTucaoListBean {

    /**
     * list is null until setList runs.
     */
    ArrayList<ContinueTucaoBean> list;
    /**
     * Despite its name, parent_id holds a whole TitleBean object, not an id string; the id is read
     * with getParent_id().getId(), which throws NullPointerException if parent_id was never set.
     */
    TitleBean parent_id;

    public ArrayList<ContinueTucaoBean> getList() {
        return list;
    }

    public TitleBean getParent_id() {
        return parent_id;
    }

    public void setList(ArrayList<ContinueTucaoBean> list) {
        this.list = list;
    }

    public void setParent_id(TitleBean parent_id) {
        this.parent_id = parent_id;
    }

    public class ContinueTucaoBean {

        String msg;
        String types;//是否系统回复

        public String getMsg() {
            return msg;
        }

        public String getTypes() {
            return types;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setTypes(String types) {
            this.types = types;
        }
    }


    public class TitleBean {

        String id;
        String title;
        String is_look;
        String msg;
        /**
         * tel is kept as a String, so leading zeros and symbols stay exactly as given.
         */
        String tel;
        String create_time;

        public String getCreate_time() {
            return create_time;
        }

        public String getId() {
            return id;
        }

        public String getIs_look() {
            return is_look;
        }

        public String getMsg() {
            return msg;
        }

        public String getTel() {
            return tel;
        }

        public String getTitle() {
            return title;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_look(String is_look) {
            this.is_look = is_look;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
