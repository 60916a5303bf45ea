/*
 * An untitled Dialog whose window is sized to the width and height passed in, applied when the
 * dialog is first created.
 */
package com.sysato.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

/**
 * Untitled dialog whose window has the given size in pixels.
 */
public class CommonDialog extends Dialog {
    private final int width;
    private final int height;

    public CommonDialog(Context context, int width, int height) {
        super(context);
        this.width = width;
        this.height = height;
        // The no-title feature is requested in the constructor, before any content is set, which
        // requestWindowFeature needs.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The size is set after super.onCreate, when the dialog is first created.
        getWindow().setLayout(width, height);
    }
}
