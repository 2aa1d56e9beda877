/*
 * Models a topic entry: its id, title, description, image, icon id and publish time as strings,
 * plus a list of HomeZhuantiBean game records. Both classes are Serializable and hold only strings
 * and an ArrayList, so an instance can pass whole through Java serialization. The accessors do no
 * parsing, and numeric-looking values such as ids, sizes and rates stay as text.
 */
package com.quasanex.app.huov7.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * fields makes previously serialized instances fail to load.
 */
public class HomeZhuantiListBean implements Serializable {
    /**
     * Null until setArrayList is called; callers iterating it must check first.
     */
    ArrayList<HomeZhuantiBean> arrayList;
    String description;
    String icon_app_id;
    String id;
    String image;
    /**
     * Kept as text; nothing here parses or validates its format.
     */
    String publishtime;
    String title;

    public ArrayList<HomeZhuantiBean> getArrayList() {
        return arrayList;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon_app_id() {
        return icon_app_id;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public String getTitle() {
        return title;
    }

    public void setArrayList(ArrayList<HomeZhuantiBean> arrayList) {
        this.arrayList = arrayList;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon_app_id(String icon_app_id) {
        this.icon_app_id = icon_app_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPublishtime(String publishtime) {
        this.publishtime = publishtime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static nested class, so a HomeZhuantiBean can be built without a HomeZhuantiListBean. It
     * also has no declared serialVersionUID, so changing its fields breaks previously serialized
     * data.
     */
    public static class HomeZhuantiBean implements Serializable {
        String category;
        /**
         * discount and first_mem_rate are strings, so arithmetic on them needs parsing, which
         * throws for empty or non-numeric text.
         */
        String discount;
        String downlink;
        String first_mem_rate;
        String gameid;
        String gamename;
        String giftcnt;
        String icon;
        String label;
        String oneword;
        /**
         * packagename and downlink are passed through unchanged; nothing checks that they are
         * non-empty.
         */
        String packagename;
        /**
         * runtime, size and giftcnt are likewise text; they can be shown directly but must be
         * parsed before comparing.
         */
        String runtime;
        String size;
        String type;
        /**
         * classify, hot and isnew are strings here, unlike the int fields of the same names in
         * PlayDetailBean.Data, so values copied between the two need conversion.
         */
        String classify;
        String hot;
        String isnew;
        /**
         * label_str is stored separately from label; neither is derived from the other.
         */
        String label_str;

        public String getCategory() {
            return category;
        }

        public String getDiscount() {
            return discount;
        }

        public String getDownlink() {
            return downlink;
        }

        public String getFirst_mem_rate() {
            return first_mem_rate;
        }

        public String getGameid() {
            return gameid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGiftcnt() {
            return giftcnt;
        }

        public String getIcon() {
            return icon;
        }

        public String getLabel() {
            return label;
        }

        public String getOneword() {
            return oneword;
        }

        public String getPackagename() {
            return packagename;
        }

        public String getRuntime() {
            return runtime;
        }

        public String getSize() {
            return size;
        }

        public String getType() {
            return type;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setDownlink(String downlink) {
            this.downlink = downlink;
        }

        public void setFirst_mem_rate(String first_mem_rate) {
            this.first_mem_rate = first_mem_rate;
        }

        public void setGameid(String gameid) {
            this.gameid = gameid;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }

        public void setGiftcnt(String giftcnt) {
            this.giftcnt = giftcnt;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setOneword(String oneword) {
            this.oneword = oneword;
        }

        public void setPackagename(String packagename) {
            this.packagename = packagename;
        }

        public void setRuntime(String runtime) {
            this.runtime = runtime;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getClassify() {
            return classify;
        }

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public String getHot() {
            return hot;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        public String getIsnew() {
            return isnew;
        }

        public void setIsnew(String isnew) {
            this.isnew = isnew;
        }

        public String getLabel_str() {
            return label_str;
        }

        public void setLabel_str(String label_str) {
            this.label_str = label_str;
        }
    }
}
