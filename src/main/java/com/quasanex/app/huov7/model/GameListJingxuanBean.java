/*
 * Holds a string count and a list of GameJingxuanBean entries; both classes are Serializable, so
 * the whole list can go through Java serialization. Each entry pairs string data such as ids,
 * names, urls, size and flags with extra state fields: a transient Configuration, an int and three
 * Boolean objects. The string fields pass through getters and setters unchanged, and the extra
 * state fields keep whatever a caller last set.
 */
package com.quasanex.app.huov7.model;

import android.content.res.Configuration;

import java.io.Serializable;
import java.util.ArrayList;

public class GameListJingxuanBean implements Serializable{

    /**
     * count is a String and is not derived from list.size().
     */
    String count;
    /**
     * ArrayList is Serializable, so the list serializes together with its GameJingxuanBean
     * elements.
     */
    ArrayList<GameJingxuanBean> list;

    public String getCount() {
        return count;
    }

    public ArrayList<GameJingxuanBean> getList() {
        return list;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setList(ArrayList<GameJingxuanBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so it serializes without pulling in an enclosing GameListJingxuanBean and can
     * be created directly with new.
     */
    public static class GameJingxuanBean implements Serializable{

        String gameid;
        String gamename;//游戏名称
        String image;//标题图片
        String oneword;//游戏特色
        String type;//是否礼包游戏
        String category;//游戏类型
        String classify;//类型名称
        String packagename;//游戏包名
        String androidurl;
        String size;//游戏大小
        String first_mem_rate;//首冲比例
        String downlink;//渠道下载地址
        String mobile_icon;//图标
        String is_hot;//是否热游
        String is_new;//是否新游
        String runtime;//上架时间
        /**
         * transient, so Java serialization skips it and a deserialized entry has newConfig null;
         * check getNewConfig() before use.
         */
        transient Configuration newConfig;
        /**
         * Plain int that reads 0 until set; this class defines no meaning for its values.
         */
        int isPauseResumeOrConfiguration;
        /**
         * isPlayOrOther starts as Boolean.TRUE and isIsOnlyVideoShow as Boolean.FALSE when an
         * entry is constructed; as boxed Booleans either can still be set to null.
         */
        Boolean isPlayOrOther = true;
        Boolean isIsOnlyVideoShow = false;
        /**
         * playing has no starting value, so getPlaying() returns null until setPlaying runs, and
         * unboxing it directly, as in if (item.getPlaying()), then throws NullPointerException.
         */
        Boolean playing;



        public String getAndroidurl() {
            return androidurl;
        }

        public String getCategory() {
            return category;
        }

        public String getClassify() {
            return classify;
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

        public String getImage() {
            return image;
        }

        /**
         * Returns isIsOnlyVideoShow; the accessor drops one Is, so its bean property name is
         * isOnlyVideoShow.
         */
        public Boolean getIsOnlyVideoShow() {
            return isIsOnlyVideoShow;
        }

        public int getIsPauseResumeOrConfiguration() {
            return isPauseResumeOrConfiguration;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public String getIs_new() {
            return is_new;
        }

        public String getMobile_icon() {
            return mobile_icon;
        }

        public Configuration getNewConfig() {
            return newConfig;
        }

        public String getOneword() {
            return oneword;
        }

        public String getPackagename() {
            return packagename;
        }

        /**
         * Returns isPlayOrOther under the bean property name playOrOther.
         */
        public Boolean getPlayOrOther() {
            return isPlayOrOther;
        }

        public Boolean getPlaying() {
            return playing;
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


        public void setAndroidurl(String androidurl) {
            this.androidurl = androidurl;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setClassify(String classify) {
            this.classify = classify;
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

        public void setImage(String image) {
            this.image = image;
        }

        public void setIsOnlyVideoShow(Boolean isIsOnlyVideoShow) {
            this.isIsOnlyVideoShow = isIsOnlyVideoShow;
        }

        public void setIsPauseResumeOrConfiguration(int isPauseResumeOrConfiguration) {
            this.isPauseResumeOrConfiguration = isPauseResumeOrConfiguration;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }

        public void setIs_new(String is_new) {
            this.is_new = is_new;
        }

        public void setMobile_icon(String mobile_icon) {
            this.mobile_icon = mobile_icon;
        }

        public void setNewConfig(Configuration newConfig) {
            this.newConfig = newConfig;
        }

        public void setOneword(String oneword) {
            this.oneword = oneword;
        }

        public void setPackagename(String packagename) {
            this.packagename = packagename;
        }

        public void setPlayOrOther(Boolean isPlayOrOther) {
            this.isPlayOrOther = isPlayOrOther;
        }

        public void setPlaying(Boolean playing) {
            this.playing = playing;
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


    }
}
