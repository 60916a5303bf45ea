/*
 * An AppCompatImageView that puts a colour filter over its image while pressed and removes it on
 * release, driven by drawable-state changes.
 */
package com.sysato.common.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView that lays a grey mask over its image while pressed.
 */
public class MaskableImageView extends AppCompatImageView {
    private static final int MASK_COLOR = Color.argb(0x55, 0x80, 0x80, 0x80);

    public MaskableImageView(Context context) {
        super(context);
    }

    public MaskableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Runs on every drawable-state change. SRC_ATOP tints only the pixels the image draws, so
        // transparent parts stay clear.
        if (isPressed()) {
            setColorFilter(MASK_COLOR, PorterDuff.Mode.SRC_ATOP);
        } else {
            // This clears any colour filter, including one set on the view elsewhere.
            clearColorFilter();
        }
    }
}
