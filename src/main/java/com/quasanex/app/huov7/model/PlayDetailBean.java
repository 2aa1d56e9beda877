/*
 * Extends BaseModel with a single Data record holding game fields (name, id, package name, links,
 * icon, size) and server fields (sername, serid, serdesc, starttime) along with QQ contact strings
 * and int status and category codes. Only getters are declared, so nothing in these classes fills
 * the fields; they keep null or 0 unless assigned by reflection.
 */
package com.quasanex.app.huov7.model;

import java.io.Serializable;

public class PlayDetailBean extends BaseModel {

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Inner class, so each Data holds a reference to its enclosing PlayDetailBean; the int fields
     * read 0 when a value is absent, which cannot be told apart from a real 0.
     */
    public class Data implements Serializable{

        private String activity_desc;
        private String androidurl;
        private String downlink;
        private String qq;
        private String gamename;
        private int classify;
        private String size;
        private String icon;
        private String sername;
        private String gameid;
        private String packagename;
        private String oneword;
        private String serdesc;
        private int category;
        /**
         * down_cnt is text while hot, isnew and category are ints, so it must be parsed before
         * numeric use.
         */
        private String down_cnt;
        private int hot;
        private int serid;
        /**
         * idkey is returned as stored; nothing here derives or checks it.
         */
        private String idkey;
        private int isnew;
        private String qq_id;
        private String qq_type;
        /**
         * runtime is a long while starttime is a string, so the two need different handling before
         * they can be compared.
         */
        private long runtime;
        private String starttime;
        private String type;
        private int status;

        public String getActivity_desc() {
            return activity_desc;
        }

        public String getAndroidurl() {
            return androidurl;
        }

        public String getDownlink() {
            return downlink;
        }

        public String getQq() {
            return qq;
        }

        public String getGamename() {
            return gamename;
        }

        public int getClassify() {
            return classify;
        }

        public String getSize() {
            return size;
        }

        public String getIcon() {
            return icon;
        }

        public String getSername() {
            return sername;
        }

        public String getGameid() {
            return gameid;
        }

        public String getPackagename() {
            return packagename;
        }

        public String getOneword() {
            return oneword;
        }

        public String getSerdesc() {
            return serdesc;
        }

        public int getCategory() {
            return category;
        }

        public String getDown_cnt() {
            return down_cnt;
        }

        public int getHot() {
            return hot;
        }

        public int getSerid() {
            return serid;
        }

        public String getIdkey() {
            return idkey;
        }

        public int getIsnew() {
            return isnew;
        }

        public String getQq_id() {
            return qq_id;
        }

        public long getRuntime() {
            return runtime;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getQq_type() {
            return qq_type;
        }
    }
}
