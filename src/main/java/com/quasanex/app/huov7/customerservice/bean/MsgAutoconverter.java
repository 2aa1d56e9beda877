/*
 * Stores a list of automatic-reply options as one JSON array string and rebuilds the list from it
 * with Gson.
 */
package com.quasanex.app.huov7.customerservice.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class MsgAutoconverter implements PropertyConverter<ArrayList<MessageAutoBean>,String> {

    @Override
    public  ArrayList<MessageAutoBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue==null){
            return null;
        }
        // The anonymous TypeToken subclass keeps the element type, so Gson builds MessageAutoBean
        // objects; Gson creates an ArrayList for a List type, so the cast holds.
        TypeToken<List<MessageAutoBean>> typeToken=new TypeToken<List<MessageAutoBean>>(){};
        return (ArrayList<MessageAutoBean>)new Gson().fromJson(databaseValue,typeToken.getType());
    }

    @Override
    public String convertToDatabaseValue(ArrayList<MessageAutoBean> entityProperty) {
        // Null and empty lists are both stored as null, so an empty list reads back as null.
        if (entityProperty==null || entityProperty.size()==0){
            return null;
        }
        return new Gson().toJson(entityProperty);
    }
}
