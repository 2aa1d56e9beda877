/*
 * Carries one country entry (code, name, English name, phone code and a sort key) and can be
 * passed between Android components as a Parcelable. The constructor taking a Parcel reads the
 * five strings in exactly the order writeToParcel writes them. PinyinComparator orders entries by
 * the first letter of pinyin.
 */
package com.quasanex.app.huov7.customerservice.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CountryCodeBean implements Parcelable {
    String code;//	中文名
    String name;//	区号
    String engName;//	英文名
    String phoneCode;//	英文字母缩写
    String pinyin;//	排序字母

    public String getName() {
        return name;
    }

    public String getEngName() {
        return engName;
    }

    public void setEngName(String engName) {
        this.engName = engName;
    }

    public String getCode() {
        return code;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    /**
     * Reads the fields in the same order as writeToParcel; reordering either side alone shifts
     * every value into the wrong field.
     */
    public CountryCodeBean(Parcel in) {
        code = in.readString();
        name = in.readString();
        engName = in.readString();
        phoneCode = in.readString();
        pinyin = in.readString();
    }

    public CountryCodeBean() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(engName);
        dest.writeString(phoneCode);
        dest.writeString(pinyin);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this to rebuild single instances and arrays from a Parcel; it delegates to the
     * Parcel constructor.
     */
    public static final Creator<CountryCodeBean> CREATOR = new Creator<CountryCodeBean>() {
        @Override
        public CountryCodeBean createFromParcel(Parcel in) {
            return new CountryCodeBean(in);
        }

        @Override
        public CountryCodeBean[] newArray(int size) {
            return new CountryCodeBean[size];
        }
    };

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
