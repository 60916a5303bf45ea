/*
 * The callbacks PushManager calls for each push event it dispatches: custom messages, and
 * notifications that arrive, are opened or are dismissed.
 */
package com.sysato.common.receiver;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

public interface PushListener {

    /**
     * When the event comes through JPushReceiver, every method here runs on the main thread.
     */
    void onCustomMessage(CustomMessage customMessage);

    void onNotificationArrived(NotificationMessage notificationMessage);

    void onNotificationOpened(NotificationMessage notificationMessage);

    void onNotificationDismissed(NotificationMessage notificationMessage);

}
