/*
 * Lets greenDAO store a list of GroupMember in one string column by turning it into JSON with Gson
 * and back.
 */
package com.sysato.icebox.core.dao.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sysato.icebox.core.bean.GroupMember;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 群成员列表与 JSON 字符串之间的转换器
 */
public class GroupMemberListConverter implements PropertyConverter<List<GroupMember>,String> {
    public String toJson(List<GroupMember> list) {

        // Only fields marked with Gson's @Expose annotation are written; all other fields are left
        // out of the stored JSON.
        Gson gson = new Gson().newBuilder().excludeFieldsWithoutExposeAnnotation().create();

        return gson.toJson(list);

    }

    public List<GroupMember> fromJson(String str) {

        Gson gson = new Gson().newBuilder().excludeFieldsWithoutExposeAnnotation().create();
        // The TypeToken keeps the element type, so Gson builds GroupMember objects instead of
        // generic maps; fields without @Expose keep their defaults.
        return gson.fromJson(str, new TypeToken<List<GroupMember>>() {}.getType()); //把JSon字符串转化为类对象

    }

    @Override
    public List<GroupMember> convertToEntityProperty(String databaseValue) {
        return fromJson(databaseValue);
    }

    @Override
    public String convertToDatabaseValue(List<GroupMember> entityProperty) {
        return toJson(entityProperty);
    }

}
