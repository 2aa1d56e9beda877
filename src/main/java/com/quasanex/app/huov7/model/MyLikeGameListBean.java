/*
 * Holds collect_list as MyLikeGameBean entries rather than GameBean, with a smaller set of
 * read-only string fields. Code that needs a GameBean must copy gameid, gamename, icon and the
 * rest through GameBean's setters, and desc has no GameBean setter to go to.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class MyLikeGameListBean {
    private List<MyLikeGameBean> collect_list;

    public List<MyLikeGameBean> getCollect_list() {
        return collect_list;
    }

    /**
     * All ten fields are strings, so discount and size need parsing before any math.
     */
    public static class MyLikeGameBean {
        private String gameid;
        private String gamename;
        private String icon;
        private String desc;
        private String discount;
        private String category;
        private String downlink;
        private String packagename;
        private String size;
        private String type;

        public String getGameid() {
            return gameid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getIcon() {
            return icon;
        }

        public String getDesc() {
            return desc;
        }

        public String getDiscount() {
            return discount;
        }

        public String getCategory() {
            return category;
        }

        public String getDownlink() {
            return downlink;
        }

        public String getPackagename() {
            return packagename;
        }

        public String getSize() {
            return size;
        }

        public String getType() {
            return type;
        }
    }
}
