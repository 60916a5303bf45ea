/*
 * An untitled Dialog whose content is inflated from the given layout id when it is constructed.
 */
package com.sysato.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * Untitled dialog showing the given layout.
 */
public class CustomAddDialog extends Dialog {

    public CustomAddDialog(Context context, int layoutId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
    }
}
