/*
 * Describes one game as list, detail and gift responses carry it: names, icon, download link,
 * package and size as strings, three int fields, open-server info and rank tags. Most text fields
 * have both a getter and a setter, so a GameBean can be built by hand as well as filled from a
 * response. The int fields and lists have getters only.
 */
package com.quasanex.app.huov7.model;

import java.util.ArrayList;
import java.util.List;

public class GameBean {
    /**
     * id and gameid are separate fields. Only gameid has a setter, and the two need not hold the
     * same value.
     */
    private String id;
    private String gameid;
    private String gamename;
    private String icon;
    private String oneword;
    private String discount;
    private String rate;
    private String downlink;
    private String packagename;
    /**
     * size and discount are strings, so any sorting or math on them needs parsing, and null or
     * non-numeric text makes parsing throw.
     */
    private String size;
    private String runtime;
    private String type;
    private String category;
    private String hot;
    private String isnew;
    private String label;
    private String statusOnLine;
    /**
     * is_stopgame, is_bt and is_collect stay 0 when absent from the data, which reads the same as
     * an explicit 0.
     */
    private int is_stopgame;
    private int is_bt;
    private int is_collect;
    private String top_ad;
    private String mem_game_check;
    private String rebate_description;
    /**
     * serlist may be null rather than empty when no list arrives, so check it before iterating.
     */
    private List<StartServerInfo> serlist;
    private StartServerInfo server_outer;
    /**
     * Declared as ArrayList, not List, so whatever fills it must produce an ArrayList.
     * getType_rank hands out this same list, not a copy.
     */
    private ArrayList<TyperankBean> type_rank;

    public String getId() {
        return id;
    }

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getOneword() {
        return oneword;
    }

    public void setOneword(String oneword) {
        this.oneword = oneword;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getDownlink() {
        return downlink;
    }

    public void setDownlink(String downlink) {
        this.downlink = downlink;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getRuntime() {
        return runtime;
    }

    public void setRuntime(String runtime) {
        this.runtime = runtime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setIsnew(String isnew) {
        this.isnew = isnew;
    }

    public String getLabel() {
        return label;
    }

    public String getStatusOnLine() {
        return statusOnLine;
    }

    public int getIs_stopgame() {
        return is_stopgame;
    }

    public int getIs_bt() {
        return is_bt;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public String getTop_ad() {
        return top_ad;
    }

    public String getMem_game_check() {
        return mem_game_check;
    }

    public String getRebate_description() {
        return rebate_description;
    }

    public List<StartServerInfo> getSerlist() {
        return serlist;
    }

    public StartServerInfo getServer_outer() {
        return server_outer;
    }

    public ArrayList<TyperankBean> getType_rank() {
        return type_rank;
    }

    /**
     * One rank tag: name and type as strings plus rank_type as an int, 0 when absent.
     */
    public static class TyperankBean {
        private String name;
        private String type;
        private int rank_type;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public int getRank_type() {
            return rank_type;
        }
    }
}
