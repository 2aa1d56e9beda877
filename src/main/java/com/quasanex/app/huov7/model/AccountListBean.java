/*
 * Read-only reply bean holding a fee rate, a fee minimum and a cash minimum as floats, plus the
 * list of saved accounts. The field names follow the reply's keys.
 */
package com.quasanex.app.huov7.model;

import java.io.Serializable;
import java.util.List;

public class AccountListBean {
    private float fee_rate;
    private float fee_min;
    private float cash_min;
    private List<CashListBean> cash_list;

    public float getFee_rate() {
        return fee_rate;
    }

    public float getFee_min() {
        return fee_min;
    }

    public float getCash_min() {
        return cash_min;
    }

    public List<CashListBean> getCash_list() {
        return cash_list;
    }

    /**
     * One saved account. It is Serializable so it can be passed on whole, for example in a Bundle.
     */
    public static class CashListBean implements Serializable {
        private int id;
        private String cardname;
        private String paytype;
        private String bankname;
        private String account;
        /**
         * The default marker is an int kept exactly as received, not a boolean.
         */
        private int isdefault;

        public int getId() {
            return id;
        }

        public String getCardname() {
            return cardname;
        }

        public String getPaytype() {
            return paytype;
        }

        public String getBankname() {
            return bankname;
        }

        public String getAccount() {
            return account;
        }

        public int getIsdefault() {
            return isdefault;
        }
    }
}
