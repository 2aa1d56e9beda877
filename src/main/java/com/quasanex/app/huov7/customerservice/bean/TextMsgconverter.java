/*
 * Lets greenDAO keep a TextMsgBody in one text column, writing its content and extra as a Gson
 * JSON object and parsing that string back on read.
 */
package com.quasanex.app.huov7.customerservice.bean;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

public class TextMsgconverter implements PropertyConverter<TextMsgBody,String> {

    @Override
    public TextMsgBody convertToEntityProperty(String databaseValue) {
        return new Gson().fromJson(databaseValue,TextMsgBody.class);
    }

    @Override
    public String convertToDatabaseValue(TextMsgBody entityProperty) {
        return new Gson().toJson(entityProperty);
    }
}
