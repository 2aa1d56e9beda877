/*
 * Models a result of an int code, a message and a data object whose five fields, is_mem, fulfill,
 * members, pay and datas, are all strings with no conversion or checks. The data class is
 * non-static, so each instance is tied to an enclosing BlueCrystalShareResultBean.
 */
package com.quasanex.app.huov7.model;

public class BlueCrystalShareResultBean {

    /**
     * Reads 0, the int default, until set, never null.
     */
    int code;
    String msg;
    BlueCrystalShareResultDataBean data;

    public int getCode() {
        return code;
    }

    public BlueCrystalShareResultDataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(BlueCrystalShareResultDataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Created as result.new BlueCrystalShareResultDataBean() on an existing result object.
     */
    public class BlueCrystalShareResultDataBean {

        String is_mem;
        String fulfill;
        String members;
        String pay;
        String datas;

        public String getDatas() {
            return datas;
        }

        public String getFulfill() {
            return fulfill;
        }

        public String getIs_mem() {
            return is_mem;
        }

        public String getMembers() {
            return members;
        }

        public String getPay() {
            return pay;
        }

        public void setDatas(String datas) {
            this.datas = datas;
        }

        public void setFulfill(String fulfill) {
            this.fulfill = fulfill;
        }

        public void setIs_mem(String is_mem) {
            this.is_mem = is_mem;
        }

        public void setMembers(String members) {
            this.members = members;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }
    }
}
