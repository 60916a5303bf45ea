/*
 * Keeps at most one screen wake lock in a static field; both methods are synchronized on the
 * class, and acquiring releases any earlier lock first.
 */
package com.sysato.common.util;

import android.content.Context;
import android.os.PowerManager;

/**
 * Turns the screen on and keeps it on until release.
 */
public class WakeLockUtils {
    private static PowerManager.WakeLock wakeLock;

    @SuppressWarnings("deprecation")
    public static synchronized void acquireScreenWakeLock(Context context) {
        release();
        PowerManager pm = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "sysato:screen");
        // Acquired with no timeout: the screen stays on until release is called.
        wakeLock.acquire();
    }

    public static synchronized void release() {
        // isHeld guards release, which throws on a lock that is not held.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = null;
    }
}
