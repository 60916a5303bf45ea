/*
 * Reads today from ICU's ChineseCalendar and spells month and day in the traditional way,
 * prefixing 闰 in a leap month.
 */
package com.sysato.icebox.util;

import android.icu.util.ChineseCalendar;

import java.util.Date;

/**
 * Today's date in the Chinese lunar calendar, e.g. "正月初一" or "闰四月廿三".
 */
public class LunarCalendar {

    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    public static String getLunarDate() {
        ChineseCalendar calendar = new ChineseCalendar(new Date());
        // MONTH is zero-based, so it indexes MONTHS directly: 0 gives 正.
        int month = calendar.get(ChineseCalendar.MONTH);
        int day = calendar.get(ChineseCalendar.DAY_OF_MONTH);
        String leap = calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "";
        String dayName;
        // Days 1-10 take 初, 11-19 take 十 and 21-29 take 廿; e.g. 15 gives 十 + DIGITS[4] = 十五 and 23
        // gives 廿三.
        if (day <= 10) {
            dayName = "初" + DIGITS[day - 1];
        } else if (day < 20) {
            dayName = "十" + DIGITS[day - 11];
        } else if (day == 20) {
            dayName = "二十";
        } else if (day < 30) {
            dayName = "廿" + DIGITS[day - 21];
        } else {
            dayName = "三十";
        }
        return leap + MONTHS[month] + "月" + dayName;
    }
}
