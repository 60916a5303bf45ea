/*
 * Builds and shows a non-cancelable loading dialog in code: a vertical stack of a spinner and a
 * tagged TextView. The tag is what lets setDialogTip find and change the text later. Closing is
 * left to dismissDialog, since the dialog cannot be cancelled by the user.
 */
package com.sysato.common.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal dialog with a spinner and a tip text.
 */
public class LoadingDialogs {
    /**
     * Marks the tip view so setDialogTip can find it without holding a reference.
     */
    private static final String TIP_TAG = "loading_tip";

    public static Dialog showLoadingDialog(Context context, String tip) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = AppUtils.dpToPx(context, 20);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        TextView tipView = new TextView(context);
        tipView.setText(tip);
        tipView.setTag(TIP_TAG);
        content.addView(tipView);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        // Back and outside touches cannot close it; the caller must dismiss it.
        dialog.setCancelable(false);
        // The dialog is already showing when it is returned.
        dialog.show();
        return dialog;
    }

    /** Changes the tip of a dialog made by showLoadingDialog. */
    public static void setDialogTip(Dialog dialog, String tip) {
        if (dialog != null && dialog.getWindow() != null) {
            // Searches the window's view tree for the tag. A dialog not made by showLoadingDialog
            // has no such view, and nothing changes.
            TextView tipView = dialog.getWindow().getDecorView().findViewWithTag(TIP_TAG);
            if (tipView != null) {
                tipView.setText(tip);
            }
        }
    }

    /**
     * A null dialog is ignored, so callers need not check.
     */
    public static void dismissDialog(DialogInterface dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
