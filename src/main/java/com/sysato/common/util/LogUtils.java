package com.sysato.common.util;

import android.util.Log;

/**
 * Logger plus logLong, which splits text longer than one logcat entry (about 4000 chars) into parts.
 */
public class LogUtils extends Logger {
    private static final int MAX_LENGTH = 4000;

    public static void logLong(String tag, String msg) {
        for (int i = 0; i < msg.length(); i += MAX_LENGTH) {
            Log.d(tag, msg.substring(i, Math.min(msg.length(), i + MAX_LENGTH)));
        }
    }
}
