/*
 * Holds the id and display name of the app's notification channel and three helpers: createChannel
 * registers a channel with the system, isNotificationEnabled reads the app-wide switch through the
 * support library, and openNotificationSettings sends the user to the page where that switch
 * lives.
 */
package com.sysato.common.util;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

/**
 * The app's notification channel, and the system switch for the app's notifications.
 */
public class NotificationConstants {
    public static final String CHANNEL_ID = "sysato_default";
    public static final String CHANNEL_NAME = "消息通知";

    /**
     * TargetApi only silences lint; NotificationChannel exists from API 26, so callers must check
     * the version before calling.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void createChannel(Context context, String channelId, String channelName, int importance) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(channelId, channelName, importance));
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the system page where the user turns this app's notifications on. */
    public static void openNotificationSettings(Context context) {
        Intent intent;
        // From API 26 the per-app notification page is opened with the package as an extra; older
        // versions fall back to the app details page, addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(android.net.Uri.fromParts("package", context.getPackageName(), null));
        }
        // NEW_TASK lets this start from a non-Activity context such as the application context.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
