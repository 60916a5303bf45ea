/*
 * Describes one food-expiry reminder: how many days before expiry it fires, the hour and minute it
 * fires at, and an ordering index. For Gson the day count is stored under the JSON key dayCount,
 * while hour, minute and index keep their field names.
 */
package com.sysato.icebox.core.bean;

import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;

/**
 * 食品过期提醒
 */
public class ExpirationReminderData {

    //过期日前提醒
    @SerializedName("dayCount")
    private int dayBefore;

    //过期提醒时间，时刻
    private int hour;

    //过期提醒时间，分钟
    private int minute;

    //顺序编号
    private int index;

    public ExpirationReminderData() {
    }

    public ExpirationReminderData(int day, int hour, int minute, int index) {
        this.dayBefore = day;
        this.hour = hour;
        this.minute = minute;
        this.index = index;
    }

    public int getDay() {
        return dayBefore;
    }

    public int getDayBefore() {
        return dayBefore;
    }

    public int getHour() {
        return hour;
    }

    public int getIndex() {
        return index;
    }

    public int getMinute() {
        return minute;
    }

    /**
     * The hour is printed unpadded and the minute is padded to two digits, so hour 8 with minute 5
     * gives "8:05" and hour 14 with minute 30 gives "14:30".
     */
    public String getTime() {
        return hour + ":" + new DecimalFormat("00").format(minute);
    }

    public void setDayBefore(int dayBefore) {
        this.dayBefore = dayBefore;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    @Override
    public String toString() {
        return "ExpirationReminderData{" +
               "dayBefore=" + dayBefore +
               ", time=" + getTime() +
               '}';
    }
}
