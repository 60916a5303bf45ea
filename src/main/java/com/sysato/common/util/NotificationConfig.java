package com.sysato.common.util;

/**
 * Reminder notifications: posted on the app channel that BaseApplication creates.
 */
public class NotificationConfig {
    public static final String CHANNEL_ID = NotificationConstants.CHANNEL_ID;
    public static final int REQUEST_CODE = 100;
}
