// Stand-in for Android-PickerView's TimePickerView: the app's picker layout (setLayoutRes) shown in a
// dialog, with one wheel per enabled field (year, month, day, hour, minute, second) placed in the layout's
// view with id "timepicker" (or at the end of the layout). returnData() hands the chosen time to the
// OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final PickerOptions options;
    private final Dialog dialog;
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar date;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        FrameLayout root = new FrameLayout(context);
        View content = options.layoutRes != 0 ? LayoutInflater.from(context).inflate(options.layoutRes, root, false) : new LinearLayout(context);
        root.addView(content);
        int id = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
        ViewGroup wheelParent = id != 0 && content.findViewById(id) instanceof ViewGroup ? content.findViewById(id) : (ViewGroup) content;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(options.bgColorWheel);
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) continue;
            WheelView wheel = wheels[i] = new WheelView(context, options.textSizeContent);
            wheel.centerColor = options.textColorCenter;
            wheel.outColor = options.textColorOut;
            wheel.visibleCount = options.itemsVisibleCount;
            wheel.spacing = options.lineSpacingMultiplier;
            wheel.xOffset = options.textXOffset[i];
            wheel.label = options.labels[i];
            wheel.centerLabel = options.isCenterLabel;
            wheel.value = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            wheel.onChange = this::updateDays;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        setRange(0, 1900, 2100);
        setRange(1, 1, 12);
        setRange(3, 0, 23);
        setRange(4, 0, 59);
        setRange(5, 0, 59);
        updateDays();
        wheelParent.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (options.customListener != null) options.customListener.customLayout(content);
        // Every picker is shown in a Dialog here, at the bottom unless isDialog is set. In the
        // library, only an isDialog picker gets a dialog; any other picker is added to the
        // activity's decor view, and getDialog then gives null.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        dialog.setCancelable(options.cancelable);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(options.outSideColor));
        window.setGravity(options.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
    }

    private void setRange(int i, int min, int max) {
        if (wheels[i] != null) wheels[i].setRange(min, max);
    }

    private Calendar selected() {
        Calendar c = (Calendar) date.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null && i != 2) c.set(FIELDS[i], wheels[i].value - (i == 1 ? 1 : 0));
        }
        int day = wheels[2] != null ? wheels[2].value : date.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    /** The day wheel follows the length of the chosen month. */
    private void updateDays() {
        if (wheels[2] != null) setRange(2, 1, selected().getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void returnData() {
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(selected().getTime(), null);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public Dialog getDialog() {
        return dialog;
    }
}
