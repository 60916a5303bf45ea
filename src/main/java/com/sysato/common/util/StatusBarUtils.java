/*
 * Two status bar helpers that do nothing on versions too old for the feature: light-icon mode
 * needs API 23, colour needs API 21.
 */
package com.sysato.common.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {

    /** Light mode draws dark status bar icons (API 23+). */
    public static void setStatusBarLightMode(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // The current flags are read and only the light bit is set or cleared, so the other
            // visibility flags stay.
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** Status bar colour with the given opacity (0..1). */
    public static void setStatusBarColor(Window window, int color, float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The status bar colour is only drawn while the window draws system bar backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The colour's own alpha is replaced by the given one: alpha 0.5 gives round(127.5) =
            // 128.
            window.setStatusBarColor(Color.argb(Math.round(alpha * 255), Color.red(color), Color.green(color), Color.blue(color)));
        }
    }
}
