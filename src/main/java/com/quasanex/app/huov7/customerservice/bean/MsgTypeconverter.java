/*
 * Stores a message type as the quoted constant name Gson produces, for example IMAGE as "IMAGE",
 * so renaming a constant leaves stored values under the old name unmatched.
 */
package com.quasanex.app.huov7.customerservice.bean;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

public class MsgTypeconverter implements PropertyConverter<MsgType,String> {

    @Override
    public MsgType convertToEntityProperty(String databaseValue) {
        return new Gson().fromJson(databaseValue,MsgType.class);
    }

    @Override
    public String convertToDatabaseValue(MsgType entityProperty) {
        return new Gson().toJson(entityProperty);
    }
}
