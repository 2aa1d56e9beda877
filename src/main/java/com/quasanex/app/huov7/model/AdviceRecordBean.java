/*
 * Holds a string count, a QQ string and a list of AdviceBean entries, each with id, title, msg,
 * is_look and create_time as strings. Values are stored and returned as given, with no parsing or
 * checks.
 */
package com.quasanex.app.huov7.model;

import java.util.ArrayList;

public class AdviceRecordBean {

    String count;

    /**
     * The field is spelled QQ while its accessors are getQq and setQq, so code matching fields by
     * name sees QQ and code going through the accessors sees qq.
     */
    String QQ;

    ArrayList<AdviceBean> list;

    public String getCount() {
        return count;
    }

    public ArrayList<AdviceBean> getList() {
        return list;
    }

    public String getQq() {
        return QQ;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setList(ArrayList<AdviceBean> list) {
        this.list = list;
    }

    public void setQq(String qq) {
        QQ = qq;
    }

    /**
     * Non-static inner class, so each AdviceBean needs an enclosing AdviceRecordBean and is built
     * as record.new AdviceBean().
     */
    public class AdviceBean {
        String create_time;
        String id;
        String is_look;
        String msg;
        String title;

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

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
