/*
 * One gift as read-only fields: names, icon, content, func, giftcode, start and end times and
 * is_forever as strings, and total and remain as ints that default to 0.
 */
package com.quasanex.app.huov7.model;

public class GiftListItem {
    private String giftid;
    private String gameid;
    private String giftname;
    private String icon;
    private String content;
    private String func;
    private String giftcode;
    private String starttime;
    private String enttime;
    /**
     * is_forever is a string, not a boolean, so testing it means comparing text with equals. total
     * and remain are separate ints, with no check that remain stays within total.
     */
    private String is_forever;
    private int total;
    private int remain;

    public String getGiftid() {
        return giftid;
    }

    public String getGameid() {
        return gameid;
    }

    public String getGiftname() {
        return giftname;
    }

    public String getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }

    public String getFunc() {
        return func;
    }

    public String getGiftcode() {
        return giftcode;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEnttime() {
        return enttime;
    }

    public String getIs_forever() {
        return is_forever;
    }

    public int getTotal() {
        return total;
    }

    public int getRemain() {
        return remain;
    }
}
