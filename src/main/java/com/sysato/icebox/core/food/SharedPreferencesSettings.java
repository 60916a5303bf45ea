/*
 * Implements the settings store on one SharedPreferences file, with three fixed countdown slots,
 * indexed 0 to 2, each kept under its own day key and time key. Every write uses apply, so the new
 * value is visible to readers of these preferences at once and reaches disk in the background.
 */
package com.sysato.icebox.core.food;

import android.content.SharedPreferences;

import com.sysato.icebox.app.App;

public class SharedPreferencesSettings implements SettingsStore {
    /**
     * Opened when the object is built, so the App instance must already exist; mode 0 keeps the
     * file private to the app.
     */
    private final SharedPreferences preferences = App.getInstance().getSharedPreferences("sysato_preference", 0);

    @Override
    public int getCountDownDay(int index) {
        // Slot 0 defaults to 1 day and slots 1 and 2 to -1; any other index returns -1 without
        // reading storage.
        switch (index) {
            case 0:
                return this.preferences.getInt("count_down_day_0", 1);
            case 1:
                return this.preferences.getInt("count_down_day_1", -1);
            case 2:
                return this.preferences.getInt("count_down_day_2", -1);
            default:
                return -1;
        }
    }

    @Override
    public String getFridgeName() {
        // Falls back to a fixed default name until one is saved.
        return this.preferences.getString("fridge_name", "我的冰箱");
    }

    @Override
    public void setCountDownDay(int index, int day) {
        // Indexes outside 0 to 2 are ignored and nothing is stored.
        switch (index) {
            case 0:
                this.preferences.edit().putInt("count_down_day_0", day).apply();
                return;
            case 1:
                this.preferences.edit().putInt("count_down_day_1", day).apply();
                return;
            case 2:
                this.preferences.edit().putInt("count_down_day_2", day).apply();
                return;
            default:
                return;
        }
    }

    @Override
    public void setCountDownTime(int index, String time) {
        // As with days, only indexes 0 to 2 store a time; others are dropped.
        switch (index) {
            case 0:
                this.preferences.edit().putString("count_down_time_0", time).apply();
                return;
            case 1:
                this.preferences.edit().putString("count_down_time_1", time).apply();
                return;
            case 2:
                this.preferences.edit().putString("count_down_time_2", time).apply();
                return;
            default:
                return;
        }
    }

    @Override
    public void setFridgeName(String name) {
        this.preferences.edit().putString("fridge_name", name).apply();
    }

    @Override
    public int getFontSize() {
        // Returns 0 until a size has been saved.
        return this.preferences.getInt("font_size", 0);
    }

    @Override
    public String getCountDownTime(int index) {
        // Slot 0 defaults to "9:00" and slots 1 and 2 to "0:00"; any other index returns "0:00"
        // without reading storage.
        switch (index) {
            case 0:
                return this.preferences.getString("count_down_time_0", "9:00");
            case 1:
                return this.preferences.getString("count_down_time_1", "0:00");
            case 2:
                return this.preferences.getString("count_down_time_2", "0:00");
            default:
                return "0:00";
        }
    }

    @Override
    public void setFontSize(int size) {
        this.preferences.edit().putInt("font_size", size).apply();
    }
}
