/*
 * Declares reads and writes for the fridge name, the font size, and a countdown day and time
 * chosen by index.
 */
package com.sysato.icebox.core.food;

public interface SettingsStore {
    int getCountDownDay(int index);

    String getFridgeName();

    void setCountDownDay(int index, int day);

    void setCountDownTime(int index, String time);

    void setFridgeName(String name);

    int getFontSize();

    String getCountDownTime(int index);

    void setFontSize(int size);
}
