/*
 * Abstract base view that holds a checked flag for Checkable and measures each dimension whose
 * spec is AT_MOST to 40 dp. setChecked only stores the flag, and toggle flips it through
 * setChecked.
 */
package com.sysato.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

public abstract class MaterialCheckBox extends View implements Checkable {

    public MaterialCheckBox(Context context){
        super(context,null);
    }
    public MaterialCheckBox(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }
    public MaterialCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Side in dp that onMeasure uses when the parent gives an AT_MOST spec.
     */
    private static final int defaultSize = 40;

    /**
     * Scales by densityDpi / 160 and adds 0.5 so the cast rounds to nearest. For example, 40 dp at
     * 480 dpi gives 120.5, stored as 120.
     */
    public int dpToPx(float dp) {
        return (int) (dp * ((float) getContext().getResources().getDisplayMetrics().densityDpi / 160) + 0.5f);
    }

    private boolean checked;

    @Override public boolean isChecked() {
        return checked;
    }

    @Override public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override public void toggle() {
        setChecked(!isChecked());
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fall back to a default size when the spec is AT_MOST.
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int width, height;
        if (widthSpecMode == MeasureSpec.AT_MOST) {
            width = dpToPx(defaultSize);
        } else {
            width = widthSpecSize;
        }

        if (heightSpecMode == MeasureSpec.AT_MOST) {
            height = dpToPx(defaultSize);
        } else {
            height = heightSpecSize;
        }
        setMeasuredDimension(width, height);
    }
}
