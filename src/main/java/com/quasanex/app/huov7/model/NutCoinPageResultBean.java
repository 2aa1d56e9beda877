/*
 * DataBean gives ptb_mem and ptb_mem_remain as strings, plus a list of GMmoneyBean. Each
 * GMmoneyBean pairs two MoneyBean balances. A MoneyBean carries a name, remaining amount, icon and
 * a list of ExpiretimeBean time and money pairs. The outer class has no fields of its own and only
 * groups these types. Every amount is a String, so callers parse it before doing arithmetic.
 */
package com.quasanex.app.huov7.model;

import java.util.ArrayList;
import java.util.List;

public class NutCoinPageResultBean {

    public static class DataBean {
        private String ptb_mem;
        private String ptb_mem_remain;
        private List<GMmoneyBean> gm_money;

        public String getPtb_mem() {
            return ptb_mem;
        }

        public String getPtb_mem_remain() {
            return ptb_mem_remain;
        }

        public List<GMmoneyBean> getGm_money() {
            return gm_money;
        }
    }

    public static class GMmoneyBean {
        private MoneyBean gm_charge;
        private MoneyBean voucher_mem;

        public MoneyBean getGm_charge() {
            return gm_charge;
        }

        public MoneyBean getVoucher_mem() {
            return voucher_mem;
        }
    }

    public static class MoneyBean {
        private String name;
        private String remain;
        private String icon;
        private List<ExpiretimeBean> expire_time;

        public String getName() {
            return name;
        }

        public String getRemain() {
            return remain;
        }

        public String getIcon() {
            return icon;
        }

        public List<ExpiretimeBean> getExpire_time() {
            return expire_time;
        }
    }

    /**
     * Holds the same ExpiretimeBean entries that MoneyBean.getExpire_time returns, but typed as
     * ArrayList rather than List.
     */
    public static class ContentExpiretimeBean {
        private ArrayList<ExpiretimeBean> content;

        public ArrayList<ExpiretimeBean> getContent() {
            return content;
        }
    }

    public static class ExpiretimeBean {
        private String time;
        private String money;

        public String getTime() {
            return time;
        }

        public String getMoney() {
            return money;
        }
    }
}
