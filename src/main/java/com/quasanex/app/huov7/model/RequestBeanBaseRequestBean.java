/*
 * Groups eight request payloads as static nested subclasses of BaseRequestBean. The outer class
 * declares no members of its own, so callers name each payload through it, for example
 * RequestBeanBaseRequestBean.YijiaListRequestBean. Every field is a String that only its setter
 * writes. No getters are declared and nothing here checks a value, so a field that is never set
 * stays null, and numbers such as prices or page numbers travel as text.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class RequestBeanBaseRequestBean {

    /**
     * Five text fields. price is kept as a String, so any format or range check is up to whoever
     * fills it.
     */
    public static class FabuQiugouBean extends BaseRequestBean {
        private String want_id;
        private String game_id;
        private String server;
        private String price;
        private String description;

        public void setWant_id(String want_id) {
            this.want_id = want_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public void setServer(String server) {
            this.server = server;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /**
     * page and offset are Strings, so a caller passes page 2 as "2" rather than as a number.
     */
    public static class JifenLiebiaoRequestBean extends BaseRequestBean {
        private String category_id;
        private String page;
        private String offset;

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setOffset(String offset) {
            this.offset = offset;
        }
    }

    /**
     * Carries one order id and nothing else.
     */
    public static class PayReslutFromService extends BaseRequestBean {
        private String order_id;

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }

    /**
     * Shares want_deal_id with QuxiaoQiugouRequestBean below but adds operation instead of paging
     * fields, so the two are not interchangeable.
     */
    public static class QuxiaoCollcetQiugouRequestBean extends BaseRequestBean {
        private String want_deal_id;
        private String operation;

        public void setWant_deal_id(String want_deal_id) {
            this.want_deal_id = want_deal_id;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }
    }

    /**
     * Same want_deal_id as the class above, plus the same page and offset pair as
     * JifenLiebiaoRequestBean.
     */
    public static class QuxiaoQiugouRequestBean extends BaseRequestBean {
        private String want_deal_id;
        private String page;
        private String offset;

        public void setWant_deal_id(String want_deal_id) {
            this.want_deal_id = want_deal_id;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setOffset(String offset) {
            this.offset = offset;
        }
    }

    /**
     * Carries two ids side by side: want_deal_id and deal_id.
     */
    public static class WoyaomaiQiugouRequestBean extends BaseRequestBean {
        private String want_deal_id;
        private String deal_id;

        public void setWant_deal_id(String want_deal_id) {
            this.want_deal_id = want_deal_id;
        }

        public void setDeal_id(String deal_id) {
            this.deal_id = deal_id;
        }
    }

    /**
     * A single ask_price_id. YijiaListRequestBean below keys on account_deal_id instead.
     */
    public static class YijiaIgnoreRequestBean extends BaseRequestBean {
        private String ask_price_id;

        public void setAsk_price_id(String ask_price_id) {
            this.ask_price_id = ask_price_id;
        }
    }

    public static class YijiaListRequestBean extends BaseRequestBean {
        private String account_deal_id;

        public void setAccount_deal_id(String account_deal_id) {
            this.account_deal_id = account_deal_id;
        }
    }
}
