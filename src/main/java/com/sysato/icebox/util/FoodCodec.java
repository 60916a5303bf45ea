package com.sysato.icebox.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.sysato.icebox.core.bean.Food;

/**
 * Turns a food into parcel bytes for an intent extra (alarms) and back.
 */
public class FoodCodec {

    public static byte[] encode(Food food) {
        Parcel parcel = Parcel.obtain();
        food.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    /**
     * Null bytes give null.
     */
    public static <T> T unmarshall(byte[] bytes, Parcelable.Creator<T> creator) {
        if (bytes == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        T value = creator.createFromParcel(parcel);
        parcel.recycle();
        return value;
    }
}
