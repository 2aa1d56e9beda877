/*
 * Models a game's compensation detail: a String code, a message and a DataBean with the game's ids
 * and keys, QQ fields, a discount, two float amounts and a list of ConsumListBean entries. Every
 * entry carries its own idkey, and_key, qq, qq_type, stop_consum and recoup_consum, separate from
 * the same-named DataBean fields, along with an id, desc and two int flags. Both nested types are
 * static, so they can be created without an outer instance, and all fields are private, reachable
 * only through the accessors.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class CompensateGameDetailBean {

    /**
     * code is a String here, unlike the int code in BlueCrystalResultBean, so it must be compared
     * with equals rather than ==, and it is null when unset.
     */
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private String gameid;
        private String gamename;
        /**
         * idkey, and_key and ios_key are three separate strings; no relation between them is
         * enforced here.
         */
        private String idkey;
        private String and_key;
        private String ios_key;
        private String qq;
        /**
         * qq_type is an int that reads 0 until set, independent of the qq string.
         */
        private int qq_type;
        private String type;
        private String icon;
        /**
         * discount, stop_consum and recoup_consum are primitive floats, so unset values read as
         * 0.0f, and a float keeps only about seven significant decimal digits.
         */
        private float discount;
        private String oneword;
        private float stop_consum;
        private float recoup_consum;
        /**
         * consum_list is null until setConsum_list runs; the setter stores the reference it is
         * given, so later changes to that list show through getConsum_list().
         */
        private List<ConsumListBean> consum_list;

        public String getAnd_key() {
            return and_key;
        }

        public List<ConsumListBean> getConsum_list() {
            return consum_list;
        }

        public float getDiscount() {
            return discount;
        }

        public String getGameid() {
            return gameid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getIcon() {
            return icon;
        }

        public String getIdkey() {
            return idkey;
        }

        public String getIos_key() {
            return ios_key;
        }

        public String getOneword() {
            return oneword;
        }

        public String getQq() {
            return qq;
        }

        public int getQq_type() {
            return qq_type;
        }

        public float getRecoup_consum() {
            return recoup_consum;
        }

        public float getStop_consum() {
            return stop_consum;
        }

        public String getType() {
            return type;
        }

        public void setAnd_key(String and_key) {
            this.and_key = and_key;
        }

        public void setConsum_list(List<ConsumListBean> consum_list) {
            this.consum_list = consum_list;
        }

        public void setDiscount(float discount) {
            this.discount = discount;
        }

        public void setGameid(String gameid) {
            this.gameid = gameid;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIdkey(String idkey) {
            this.idkey = idkey;
        }

        public void setIos_key(String ios_key) {
            this.ios_key = ios_key;
        }

        public void setOneword(String oneword) {
            this.oneword = oneword;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setQq_type(int qq_type) {
            this.qq_type = qq_type;
        }

        public void setRecoup_consum(float recoup_consum) {
            this.recoup_consum = recoup_consum;
        }

        public void setStop_consum(float stop_consum) {
            this.stop_consum = stop_consum;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Static nested, so an entry is built as new DataBean.ConsumListBean() with no enclosing
         * object; its key, QQ and amount fields belong to this entry alone.
         */
        public static class ConsumListBean {

            private String id;
            private String idkey;
            private String and_key;
            private String qq;
            private int qq_type;
            private String desc;
            private float stop_consum;
            private float recoup_consum;
            /**
             * is_used and can_apply are int flags that read 0 until set; nothing here limits them
             * to 0 or 1.
             */
            private int is_used;
            private int can_apply;

            public String getAnd_key() {
                return and_key;
            }

            public int getCan_apply() {
                return can_apply;
            }

            public String getDesc() {
                return desc;
            }

            public String getId() {
                return id;
            }

            public String getIdkey() {
                return idkey;
            }

            public int getIs_used() {
                return is_used;
            }

            public String getQq() {
                return qq;
            }

            public int getQq_type() {
                return qq_type;
            }

            public float getRecoup_consum() {
                return recoup_consum;
            }

            public float getStop_consum() {
                return stop_consum;
            }

            public void setAnd_key(String and_key) {
                this.and_key = and_key;
            }

            public void setCan_apply(int can_apply) {
                this.can_apply = can_apply;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIdkey(String idkey) {
                this.idkey = idkey;
            }

            public void setIs_used(int is_used) {
                this.is_used = is_used;
            }

            public void setQq(String qq) {
                this.qq = qq;
            }

            public void setQq_type(int qq_type) {
                this.qq_type = qq_type;
            }

            public void setRecoup_consum(float recoup_consum) {
                this.recoup_consum = recoup_consum;
            }

            public void setStop_consum(float stop_consum) {
                this.stop_consum = stop_consum;
            }
        }
    }
}
