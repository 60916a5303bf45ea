/*
 * Static logging helpers over android.util.Log: each call writes one logcat entry at debug, info,
 * warn or error level, using TAG when no tag is given. d and debug forward to log and e forwards
 * to error, so a level's behaviour is changed in log, info, warn or error.
 */
package com.sysato.common.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * Logcat facade. One-argument forms use the app tag; the tagged forms join extra parts with spaces.
 */
public class Logger {
    private static final String TAG = "sysato";

    public static void log(String msg) {
        // String.valueOf turns a null msg into the text "null" rather than handing null to Log.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String... msg) {
        Log.d(tag, join(msg));
    }

    public static void d(String msg) {
        log(msg);
    }

    public static void d(String tag, String... msg) {
        log(tag, msg);
    }

    public static void debug(String msg) {
        log(msg);
    }

    public static void debug(String tag, String... msg) {
        log(tag, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String tag, String... msg) {
        Log.i(tag, join(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void warn(String tag, String... msg) {
        Log.w(tag, join(msg));
    }

    public static void e(String msg) {
        error(msg);
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String tag, String... msg) {
        Log.e(tag, join(msg));
    }

    private static String join(String... parts) {
        // No extra parts give an empty array and so an empty message; ("a", "b") gives "a b".
        return TextUtils.join(" ", parts);
    }
}
