/*
 * Builds a spinner dialog in code, with no layout file. build nests a tinted ProgressBar, padded
 * and backed by a rounded panel, inside a FrameLayout. The window fills the screen with the
 * background colour. Setter values are read only when build runs, so one builder can make several
 * dialogs.
 */
package com.sysato.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.sysato.common.util.AppUtils;

/**
 * Builds a spinner dialog: window background colour, a rounded panel of the content colour and a
 * spinner drawn in the first of the given colours.
 */
public class LoadingDialogBuilder {
    private final Context context;
    /**
     * Both colours default to transparent, so with no setters only the spinner itself is visible.
     */
    private int backgroundColor = Color.TRANSPARENT;
    private int contentColor = Color.TRANSPARENT;
    /**
     * Only the first entry is used; null or empty leaves the spinner's default tint.
     */
    private int[] colors;

    public LoadingDialogBuilder(Context context) {
        this.context = context;
    }

    public LoadingDialogBuilder setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public LoadingDialogBuilder setContentColor(int color) {
        this.contentColor = color;
        return this;
    }

    public LoadingDialogBuilder setColors(int[] colors) {
        this.colors = colors;
        return this;
    }

    public Dialog build(boolean cancelable) {
        ProgressBar spinner = new ProgressBar(context);
        // setIndeterminateTintList needs API 21; older devices keep the default tint.
        if (colors != null && colors.length > 0 && android.os.Build.VERSION.SDK_INT >= 21) {
            spinner.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        }
        // 16dp of padding on every side is the gap between the spinner and the edge of its panel.
        int padding = AppUtils.dpToPx(context, 16);
        spinner.setPadding(padding, padding, padding, padding);
        GradientDrawable panel = new GradientDrawable();
        panel.setColor(contentColor);
        panel.setCornerRadius(AppUtils.dpToPx(context, 8));
        // The panel is the spinner's own background, so it is sized to the spinner plus its
        // padding.
        spinner.setBackground(panel);
        FrameLayout root = new FrameLayout(context);
        root.addView(spinner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
        // A full-screen window lets backgroundColor cover the whole screen, while Gravity.CENTER
        // keeps the panel in the middle.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
