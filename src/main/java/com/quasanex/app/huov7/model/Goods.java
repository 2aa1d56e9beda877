package com.quasanex.app.huov7.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Goods implements Serializable {
    private String goodsname;
    private String type;
    private float integral;
    private String my_integral;
    private String pay_money;
    private String market_price;
    private int remain;
    private String original_img;
    private String input_txt;
    private String exchange_content;
    private String goods_content;
    private String is_default_specs;
    private ArrayList<SpecsBean> specs;

    public String getGoodsname() {
        return goodsname;
    }

    public String getType() {
        return type;
    }

    public float getIntegral() {
        return integral;
    }

    public String getMy_integral() {
        return my_integral;
    }

    public String getPay_money() {
        return pay_money;
    }

    public String getMarket_price() {
        return market_price;
    }

    public int getRemain() {
        return remain;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public String getInput_txt() {
        return input_txt;
    }

    public String getExchange_content() {
        return exchange_content;
    }

    public String getGoods_content() {
        return goods_content;
    }

    public String getIs_default_specs() {
        return is_default_specs;
    }

    public ArrayList<SpecsBean> getSpecs() {
        return specs;
    }

    public static class SpecsBean implements Serializable {
        private String id;
        private String specs;
        private Boolean check;

        public String getId() {
            return id;
        }

        public String getSpecs() {
            return specs;
        }

        public Boolean getCheck() {
            return check;
        }

        public void setCheck(Boolean check) {
            this.check = check;
        }
    }
}
