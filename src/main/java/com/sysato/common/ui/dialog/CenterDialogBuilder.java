/*
 * Builds an untitled Dialog from a layout id and keeps it, then forwards show, isShowing,
 * findViewById, cancel and dismiss to that dialog. The setters only store values, and create
 * applies them. show calls create only while no dialog exists, so settings changed after the
 * dialog is built have no effect on it. Before the dialog exists, the forwarding methods do
 * nothing, and isShowing and findViewById return false and null.
 */
package com.sysato.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

/**
 * Builds an untitled dialog from a layout. Either create(layout) returns the dialog, or the
 * builder is set up with cancelable/layout/gravity and then shown and used like the dialog.
 */
public class CenterDialogBuilder implements DialogInterface {

    public enum DialogGravity {
        /**
         * Only one position is defined; any other gravity goes through setGravity.
         */
        CENTER(Gravity.CENTER);

        final int gravity;

        DialogGravity(int gravity) {
            this.gravity = gravity;
        }
    }

    private final Context context;
    private int gravity = Gravity.CENTER;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private int layoutId;
    /**
     * Null until create or show runs; the forwarding methods check it.
     */
    private Dialog dialog;

    public CenterDialogBuilder(Context context) {
        this.context = context;
    }

    public CenterDialogBuilder setPosition(DialogGravity position) {
        this.gravity = position.gravity;
        return this;
    }

    public CenterDialogBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public CenterDialogBuilder gravity(int gravity) {
        return setGravity(gravity);
    }

    public CenterDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public CenterDialogBuilder cancelable(boolean cancelable) {
        return setCancelable(cancelable);
    }

    public CenterDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public CenterDialogBuilder layout(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    /**
     * Each call builds a new dialog and replaces the stored one, so later show, cancel and dismiss
     * calls act on the newest dialog.
     */
    public Dialog create(int layoutId) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        dialog.setCancelable(cancelable);
        // Outside touches can cancel only when the dialog is cancelable at all, e.g. cancelable
        // false with canceledOnTouchOutside true gives false.
        dialog.setCanceledOnTouchOutside(cancelable && canceledOnTouchOutside);
        dialog.getWindow().setGravity(gravity);
        return dialog;
    }

    public void show() {
        if (dialog == null) {
            // The id stored by layout() is used here, so layout must be set before the first show.
            create(layoutId);
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public <T extends View> T findViewById(int id) {
        return dialog == null ? null : dialog.findViewById(id);
    }

    @Override
    public void cancel() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    @Override
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
