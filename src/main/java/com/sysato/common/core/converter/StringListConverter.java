/*
 * Converts a list of strings to a JSON array string for a greenDAO column, and converts it back,
 * with a new Gson instance on each call. Because it implements the raw PropertyConverter
 * interface, the two override methods cast their Object arguments, so passing any other type
 * throws ClassCastException.
 */
package com.sysato.common.core.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class StringListConverter implements PropertyConverter
{

    public String  toJson2(List<String> picUrls) {
        Gson gson = new Gson();
        String listJson = gson.toJson(picUrls);
        return listJson;
    }

    public ArrayList<String> fromJson2(String picUrlsJson) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<String>>(){}.getType();
        ArrayList<String> picUrlsList = gson.fromJson(picUrlsJson, type);
        return picUrlsList;
    }

    @Override
    public Object convertToDatabaseValue(Object entityProperty) {
        return toJson2((List<String>) entityProperty);
    }

    @Override
    public Object convertToEntityProperty(Object databaseValue) {
        return fromJson2((String) databaseValue);
    }
}
