/*
 * Lets greenDAO keep an ImageMsgBody in one text column: Gson writes its image fields together
 * with the inherited file fields as JSON and rebuilds the object on read.
 */
package com.quasanex.app.huov7.customerservice.bean;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ImageMsgconverter implements PropertyConverter<ImageMsgBody,String> {

    @Override
    public ImageMsgBody convertToEntityProperty(String databaseValue) {
        return new Gson().fromJson(databaseValue,ImageMsgBody.class);
    }

    @Override
    public String convertToDatabaseValue(ImageMsgBody entityProperty) {
        return new Gson().toJson(entityProperty);
    }
}
