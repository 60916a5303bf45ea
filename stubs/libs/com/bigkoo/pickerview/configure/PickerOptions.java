// Stand-in for Android-PickerView's PickerOptions: what a TimePickerBuilder collected.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Unlike the library's PickerOptions, which the options picker also uses, this stub keeps only
 * time-picker settings.
 */
public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public Calendar date;
    public int layoutRes;
    public CustomListener customListener;
    public int textSizeContent = 18, textColorCenter = 0xFF2A2A2A, textColorOut = 0xFFA8A8A8, outSideColor = 0, bgColorWheel = 0xFFFFFFFF;
    public int itemsVisibleCount = 9;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
    public int[] textXOffset = new int[6];
    public float lineSpacingMultiplier = 1.6f;
    public boolean isCenterLabel = true, isDialog, cancelable = true;
}
