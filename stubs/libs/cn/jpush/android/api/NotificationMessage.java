// Stand-in for the JPush client's NotificationMessage: a pushed notification (title, text, extras JSON).
package cn.jpush.android.api;

import android.os.Bundle;

/**
 * This stub keeps four of the SDK NotificationMessage's fields; notificationId, for one, is
 * absent.
 */
public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    public NotificationMessage() {
    }

    public NotificationMessage(Bundle extras) {
        msgId = extras.getString(JPushInterface.EXTRA_MSG_ID);
        notificationTitle = extras.getString(JPushInterface.EXTRA_TITLE);
        notificationContent = extras.getString(JPushInterface.EXTRA_ALERT);
        notificationExtras = extras.getString(JPushInterface.EXTRA_EXTRA);
    }

    @Override
    public String toString() {
        return "NotificationMessage{msgId=" + msgId + ", title=" + notificationTitle + ", content=" + notificationContent + ", extras=" + notificationExtras + "}";
    }
}
