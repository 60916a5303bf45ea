/*
 * Builds the UserDeviceParam sent for this install: the app's versionName from PackageManager, the
 * fixed channel "app", and Build's brand, model and Android release.
 */
package com.sysato.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.sysato.common.base.BaseApplication;
import com.sysato.common.core.bean.UserDeviceParam;

public class DeviceInfo {
    private static final String CHANNEL = "app";

    /** This app's version, channel "app", and the phone's brand, model and Android version. */
    public static UserDeviceParam buildUserDeviceParam() {
        Context context = BaseApplication.getInstance();
        // Stays "" if the package lookup fails, so a param is still returned.
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return new UserDeviceParam(version, CHANNEL, Build.BRAND, Build.MODEL, Build.VERSION.RELEASE);
    }
}
