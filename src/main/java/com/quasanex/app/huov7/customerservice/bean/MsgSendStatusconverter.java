/*
 * Stores a send status as the JSON string Gson writes for an enum, its quoted constant name, so
 * SENT becomes "SENT", and maps it back on read.
 */
package com.quasanex.app.huov7.customerservice.bean;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 发送消息的转化为String类型
 */
public class MsgSendStatusconverter implements PropertyConverter<MsgSendStatus,String> {

    @Override
    public MsgSendStatus convertToEntityProperty(String databaseValue) {
        return new Gson().fromJson(databaseValue,MsgSendStatus.class);
    }

    @Override
    public String convertToDatabaseValue(MsgSendStatus entityProperty) {
        return new Gson().toJson(entityProperty);
    }
}
