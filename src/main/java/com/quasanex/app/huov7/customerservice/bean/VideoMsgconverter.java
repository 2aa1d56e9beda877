/*
 * Lets greenDAO keep a VideoMsgBody in one text column; Gson writes duration, width, height and
 * the inherited file fields as JSON and restores them on read.
 */
package com.quasanex.app.huov7.customerservice.bean;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

public class VideoMsgconverter implements PropertyConverter<VideoMsgBody,String> {

    @Override
    public VideoMsgBody convertToEntityProperty(String databaseValue) {
        return new Gson().fromJson(databaseValue,VideoMsgBody.class);
    }

    @Override
    public String convertToDatabaseValue(VideoMsgBody entityProperty) {
        return new Gson().toJson(entityProperty);
    }
}
