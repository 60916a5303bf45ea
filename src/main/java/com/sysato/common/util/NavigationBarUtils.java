/*
 * Works out how tall the on-screen navigation bar is, in pixels, for the current device. The
 * height comes from the platform dimension resource. It counts only when the Activity's navigation
 * bar background view is showing. The Context entry point first reads a global setting whose key
 * is chosen by the device brand, and it returns 0 when that setting reports gesture navigation.
 */
package com.sysato.common.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

/**
 * 需要兼容华为，小米，vivo，
 */
public class NavigationBarUtils {

    /**
     * 获取Activity的导航栏高度
     */
    public static int getActivityNavBarHeight(Activity context) {
        return isNavBarVisible(context) ? getNavBarHeight(context) : 0;
    }

    /**
     * 获取Context的导航栏高度
     */
    public static int getContextNavBarHeight(Context context) {
        // Gesture navigation means no bar is drawn, so 0 is returned before the Activity cast; any
        // other caller must pass an Activity or the cast throws ClassCastException.
        if (NavigationBarUtils.isGestureNavEnabled(context)) return 0;
        return getActivityNavBarHeight((Activity) context);
    }

    public static String getNavBarSettingKey() {
        String brand = Build.BRAND;
        // The brand is compared ignoring case; an empty or unmatched brand falls back to the same
        // key as the first match, and two other brands share one key.
        if (TextUtils.isEmpty(brand)) {
            return "navigationbar_is_min";
        } else if (brand.equalsIgnoreCase("HUAWEI")) {
            return "navigationbar_is_min";
        } else if (brand.equalsIgnoreCase("XIAOMI")) {
            return "force_fsg_nav_bar";
        } else if (brand.equalsIgnoreCase("VIVO")) {
            return "navigation_gesture_on";
        } else if (brand.equalsIgnoreCase("OPPO")) {
            return "navigation_gesture_on";
        } else {
            return "navigationbar_is_min";
        }
    }


    public static boolean isNavBarVisible(Activity context) {
        View mNavigationBarView = context.findViewById(android.R.id.navigationBarBackground);

        // With no such view in the window, the bar counts as hidden.
        if (mNavigationBarView == null) return false;
        int visibility = mNavigationBarView.getVisibility();
        return visibility != View.GONE && visibility != View.INVISIBLE;
    }

    /**
     * 是否开启全面屏手势
     */
    public static boolean isGestureNavEnabled(Context context) {
        // A setting that does not exist reads as the default 0 (disabled), and any nonzero value
        // counts as enabled.
        return Settings.Global.getInt(context.getContentResolver(), getNavBarSettingKey(), 0) != 0;
    }

    public static int getNavBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is not found, so the result stays 0.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


}
