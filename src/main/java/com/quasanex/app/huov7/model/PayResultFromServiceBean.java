/*
 * Models a response envelope with an int code, a message and a PayResultBean carrying a card
 * number, card password and status string. Code is an int here, unlike the string codes of other
 * envelopes in this package, so comparisons use numbers.
 */
package com.quasanex.app.huov7.model;

public class PayResultFromServiceBean {
    int code;
    PayResultBean data;
    String msg;

    public int getCode() {
        return code;
    }

    public PayResultBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(PayResultBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Inner class that needs an enclosing PayResultFromServiceBean; status stays as text for
     * callers to interpret.
     */
    public class PayResultBean {
        String card_number; //卡号
        String card_password; //卡密
        String status;

        public String getCard_number() {
            return card_number;
        }

        public String getCard_password() {
            return card_password;
        }

        public String getStatus() {
            return status;
        }

        public void setCard_number(String card_number) {
            this.card_number = card_number;
        }

        public void setCard_password(String card_password) {
            this.card_password = card_password;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

}
