/*
 * DataBean carries one listing in full: its ids, game and download details, images, prices,
 * seller, reservation and flags. An OrderBean holds is_buy and is_sell. Flags come in two forms:
 * ints for status, is_collect and is_self, but strings for is_not_read and isShowDownApk, so the
 * two kinds are compared differently. Every value is read through getters only and is null or 0
 * until filled.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class ShopAccountDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String deal_id;
        private String gameid;
        private String gamename;
        private String icon;
        private String title;
        private String description;
        private String servername;
        private String size;
        private String downlink;
        private String packagename;
        /**
         * image is a list of strings and may be null or empty when the reply gives no images.
         */
        private List<String> image;
        /**
         * The three prices are separate strings, and nothing here computes one from another, so
         * each is parsed on its own.
         */
        private String total_price;
        private String last_price;
        private String sum_amount;
        private int status;
        private int is_collect;
        private int is_self;
        private String is_not_read;
        private String isShowDownApk;
        private String mg_mem_id;
        private String nickname;
        private String reserve_mem_id;
        private String reason;
        private long create_time;
        /**
         * order is a nested object that stays null unless the reply includes it, so check getOrder
         * before reading its flags.
         */
        private OrderBean order;

        public int getId() {
            return id;
        }

        public String getDeal_id() {
            return deal_id;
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

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getServername() {
            return servername;
        }

        public String getSize() {
            return size;
        }

        public String getDownlink() {
            return downlink;
        }

        public String getPackagename() {
            return packagename;
        }

        public List<String> getImage() {
            return image;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getLast_price() {
            return last_price;
        }

        public String getSum_amount() {
            return sum_amount;
        }

        public int getStatus() {
            return status;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public int getIs_self() {
            return is_self;
        }

        public String getIs_not_read() {
            return is_not_read;
        }

        public String getIsShowDownApk() {
            return isShowDownApk;
        }

        public String getMg_mem_id() {
            return mg_mem_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getReserve_mem_id() {
            return reserve_mem_id;
        }

        public String getReason() {
            return reason;
        }

        public long getCreate_time() {
            return create_time;
        }

        public OrderBean getOrder() {
            return order;
        }
    }

    /**
     * Both flags are ints that read 0 when absent.
     */
    public static class OrderBean {
        private int is_buy;
        private int is_sell;

        public int getIs_buy() {
            return is_buy;
        }

        public int getIs_sell() {
            return is_sell;
        }
    }
}
