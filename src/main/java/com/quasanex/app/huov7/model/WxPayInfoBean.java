/*
 * Describes a payment answer. payinfo carries paytype, order_id, an alipay_token string and a
 * nested TokenBean, and the outer bean also carries card_number and card_password. Only getters
 * exist, so values arrive from outside the class.
 */
package com.quasanex.app.huov7.model;

public class WxPayInfoBean {
    private PayinfoBean payinfo;
    private String card_number;
    private String card_password;

    public PayinfoBean getPayinfo() {
        return payinfo;
    }

    public String getCard_number() {
        return card_number;
    }

    public String getCard_password() {
        return card_password;
    }

    public static class PayinfoBean {
        private String paytype;
        private String order_id;
        private String alipay_token;
        private TokenBean token;

        public String getPaytype() {
            return paytype;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getAlipay_token() {
            return alipay_token;
        }

        public TokenBean getToken() {
            return token;
        }
    }

    /**
     * TokenBean is nested in WxPayInfoBean, not inside PayinfoBean; PayinfoBean reaches it through
     * token. All six fields are strings, timestamp included, so a caller needing a number must
     * parse it.
     */
    public static class TokenBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
