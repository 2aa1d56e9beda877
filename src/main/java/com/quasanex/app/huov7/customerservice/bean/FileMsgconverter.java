/*
 * Lets greenDAO keep a FileMsgBody in one text column by writing it as a Gson JSON object and
 * parsing it back; each call builds a fresh Gson instance.
 */
package com.quasanex.app.huov7.customerservice.bean;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

public class FileMsgconverter implements PropertyConverter<FileMsgBody,String> {

    @Override
    public FileMsgBody convertToEntityProperty(String databaseValue) {
        return new Gson().fromJson(databaseValue,FileMsgBody.class);
    }

    @Override
    public String convertToDatabaseValue(FileMsgBody entityProperty) {
        return new Gson().toJson(entityProperty);
    }
}
