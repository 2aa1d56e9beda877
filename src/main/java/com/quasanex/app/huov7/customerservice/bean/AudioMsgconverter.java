/*
 * Lets greenDAO keep an AudioMsgBody in a single text column: Gson writes the duration and all
 * inherited file fields as a JSON object, and reads them back into a new AudioMsgBody.
 */
package com.quasanex.app.huov7.customerservice.bean;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

public class AudioMsgconverter implements PropertyConverter<AudioMsgBody,String> {

    @Override
    public AudioMsgBody convertToEntityProperty(String databaseValue) {
        return new Gson().fromJson(databaseValue,AudioMsgBody.class);
    }

    @Override
    public String convertToDatabaseValue(AudioMsgBody entityProperty) {
        return new Gson().toJson(entityProperty);
    }
}
