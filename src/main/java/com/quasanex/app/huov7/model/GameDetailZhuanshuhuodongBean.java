/*
 * Models a result made of a String code, a message and an ArrayList of GameZhuanshuHuodongBean
 * entries, each carrying content, title, type and type_name plus numeric id, game_id, create_time
 * and three int flags. The entry type is a non-static inner class, so each entry needs an
 * enclosing GameDetailZhuanshuhuodongBean and is built as outer.new GameZhuanshuHuodongBean().
 */
package com.quasanex.app.huov7.model;

import java.util.ArrayList;

public class GameDetailZhuanshuhuodongBean {


    /**
     * code is a String, so compare it with equals; it is null when unset.
     */
    private String code;
    private String msg;
    /**
     * data is typed ArrayList rather than List, so only ArrayList instances can be passed to
     * setData; it stays null until set.
     */
    private ArrayList<GameZhuanshuHuodongBean> data;

    public String getCode() {
        return code;
    }

    public ArrayList<GameZhuanshuHuodongBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(ArrayList<GameZhuanshuHuodongBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    public class GameZhuanshuHuodongBean {

        private String content;
        /**
         * create_time and game_id are long while id is int, so id must stay within the 32-bit
         * range.
         */
        private long create_time;
        private long game_id;
        private int id;
        /**
         * is_push, is_top and pop_up are int flags that read 0 until set; nothing here restricts
         * their values.
         */
        private int is_push;
        private int is_top;
        private int pop_up;
        private String title;
        private int type;
        private String type_name;

        public String getContent() {
            return content;
        }

        public long getCreate_time() {
            return create_time;
        }

        public long getGame_id() {
            return game_id;
        }

        public int getId() {
            return id;
        }

        public int getIs_push() {
            return is_push;
        }

        public int getIs_top() {
            return is_top;
        }

        public int getPop_up() {
            return pop_up;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getType_name() {
            return type_name;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setGame_id(long game_id) {
            this.game_id = game_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_push(int is_push) {
            this.is_push = is_push;
        }

        public void setIs_top(int is_top) {
            this.is_top = is_top;
        }

        public void setPop_up(int pop_up) {
            this.pop_up = pop_up;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }


}
