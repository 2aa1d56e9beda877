/*
 * Models a result made of an int code, a message and a data object holding bg, is_vip,
 * vip_expire_time and remain as strings, plus a content object with three note strings. The three
 * levels are non-static inner classes, so a ContentBean can only exist inside a
 * BlueCrystalResultDataBean, which itself needs a BlueCrystalResultBean. The types only store
 * values; nothing is parsed or checked.
 */
package com.quasanex.app.huov7.model;

public class BlueCrystalResultBean {

    /**
     * Primitive int, so an unset code reads as 0 rather than null, and a missing code looks the
     * same as an explicit 0.
     */
    int code;
    String msg;
    BlueCrystalResultDataBean data;

    public int getCode() {
        return code;
    }

    public BlueCrystalResultDataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(BlueCrystalResultDataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public class BlueCrystalResultDataBean {

        String bg;
        String is_vip;
        String vip_expire_time;
        ContentBean content;
        String remain;

        public String getBg() {
            return bg;
        }

        public ContentBean getContent() {
            return content;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public String getRemain() {
            return remain;
        }

        public String getVip_expire_time() {
            return vip_expire_time;
        }

        public void setBg(String bg) {
            this.bg = bg;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public void setRemain(String remain) {
            this.remain = remain;
        }

        public void setVip_expire_time(String vip_expire_time) {
            this.vip_expire_time = vip_expire_time;
        }

        /**
         * Built as data.new ContentBean(), where data is an existing BlueCrystalResultDataBean.
         */
        public class ContentBean {

            String vipNote1;
            String vipNote2;
            String vipNote3;

            public String getVipNote1() {
                return vipNote1;
            }

            public String getVipNote2() {
                return vipNote2;
            }

            public String getVipNote3() {
                return vipNote3;
            }

            public void setVipNote1(String vipNote1) {
                this.vipNote1 = vipNote1;
            }

            public void setVipNote2(String vipNote2) {
                this.vipNote2 = vipNote2;
            }

            public void setVipNote3(String vipNote3) {
                this.vipNote3 = vipNote3;
            }
        }
    }
}
