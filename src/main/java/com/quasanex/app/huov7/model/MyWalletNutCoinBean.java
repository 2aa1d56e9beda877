/*
 * Represents one row of a multi-type list. itemType, returned through MultiItemEntity's
 * getItemType, picks the row kind, and either coinBean or gameCoinBean carries the data. Nothing
 * links itemType to the filled field, so callers must set them together. ContentBean wraps a list
 * of CoinBean records.
 */
package com.quasanex.app.huov7.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class MyWalletNutCoinBean implements MultiItemEntity {

    CoinBean coinBean;
    NutCoinPageResultBean.GMmoneyBean gameCoinBean;
    int itemType;

    public CoinBean getCoinBean() {
        return coinBean;
    }

    public NutCoinPageResultBean.GMmoneyBean getGameCoinBean() {
        return gameCoinBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setCoinBean(CoinBean coinBean) {
        this.coinBean = coinBean;
    }

    public void setGameCoinBean(NutCoinPageResultBean.GMmoneyBean gameCoinBean) {
        this.gameCoinBean = gameCoinBean;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }


    /**
     * getTitle and setTitle read and write the name field; number is kept as text, so sums need
     * parsing first.
     */
    public static class CoinBean{
        String name;
        String number;
        String t_c_id;

        public String getNumber() {
            return number;
        }

        public String getT_c_id() {
            return t_c_id;
        }

        public String getTitle() {
            return name;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setT_c_id(String t_c_id) {
            this.t_c_id = t_c_id;
        }

        public void setTitle(String name) {
            this.name = name;
        }
    }

    /**
     * Static nested class, so it can be built without an enclosing MyWalletNutCoinBean.
     */
    public static class ContentBean {
        ArrayList<CoinBean> content;

        public ArrayList<CoinBean> getContent() {
            return content;
        }

        public void setContent(ArrayList<CoinBean> content) {
            this.content = content;
        }
    }
}
