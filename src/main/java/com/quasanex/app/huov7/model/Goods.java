/*
 * Carries one points-shop goods by Parcelable: CREATOR rebuilds it field by field in the same
 * order writeToParcel wrote them, and specs rides along as one serialized list. All fields are
 * private with getters only, so values come either from a response, as GoodsDetailData holds it,
 * or from a parcel.
 */
package com.quasanex.app.huov7.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/** A points-shop goods; Parcelable, as ScoreGoodsDetailActivityYY reads it from its "data" extra. */
public class Goods implements Parcelable {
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

    /**
     * Reads must follow the write order in writeToParcel exactly, since a Parcel holds no field
     * names. A new field must be added at the same position in both methods, or every later field
     * reads the wrong value.
     */
    public static final Creator<Goods> CREATOR = new Creator<Goods>() {
        @Override
        @SuppressWarnings("unchecked")
        public Goods createFromParcel(Parcel in) {
            Goods goods = new Goods();
            goods.goodsname = in.readString();
            goods.type = in.readString();
            goods.integral = in.readFloat();
            goods.my_integral = in.readString();
            goods.pay_money = in.readString();
            goods.market_price = in.readString();
            goods.remain = in.readInt();
            goods.original_img = in.readString();
            goods.input_txt = in.readString();
            goods.exchange_content = in.readString();
            goods.goods_content = in.readString();
            goods.is_default_specs = in.readString();
            // Unchecked cast of whatever readSerializable returns. A null specs written by
            // writeSerializable comes back null, so getSpecs can return null after a round trip.
            goods.specs = (ArrayList<SpecsBean>) in.readSerializable();
            return goods;
        }

        @Override
        public Goods[] newArray(int size) {
            // Called to size arrays of Goods, and the slots start null.
            return new Goods[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsname);
        dest.writeString(type);
        // integral goes as a float while my_integral goes as a string, so the read side must use
        // readFloat and readString at the same two positions.
        dest.writeFloat(integral);
        dest.writeString(my_integral);
        dest.writeString(pay_money);
        dest.writeString(market_price);
        dest.writeInt(remain);
        dest.writeString(original_img);
        dest.writeString(input_txt);
        dest.writeString(exchange_content);
        dest.writeString(goods_content);
        dest.writeString(is_default_specs);
        // Writes the whole ArrayList with Java serialization, which needs every SpecsBean to be
        // Serializable.
        dest.writeSerializable(specs);
    }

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

    /**
     * One spec option. No serialVersionUID is declared, so changing its fields changes the
     * computed one. check is a boxed Boolean that may be null, so unboxing it without a null test
     * throws NullPointerException.
     */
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

        /**
         * The only setter in Goods, letting callers mark a spec. Since specs travel inside the
         * parcel, marks set before writeToParcel survive the trip.
         */
        public void setCheck(Boolean check) {
            this.check = check;
        }
    }
}
