/*
 * A process-wide singleton that keeps the registered PushListener objects and passes each push
 * event to all of them, in the order they were added. JPushReceiver calls the dispatch methods;
 * other code registers through addListener. The list only grows, because the class has no way to
 * remove a listener.
 */
package com.sysato.common.receiver;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

import java.util.ArrayList;
import java.util.List;

public class PushManager {

    /**
     * Declared volatile so that the double-checked creation in getInstance publishes a fully built
     * object to other threads.
     */
    private static volatile PushManager instance;

    private List<PushListener> listeners = new ArrayList<>();


    private PushManager() {
    }

    /**
     * The first check skips the lock once the instance exists. The second check, taken inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static PushManager getInstance() {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager();
                }
            }
        }
        return instance;
    }

    /**
     * Calls each listener in turn on the caller's thread; with no listeners it does nothing.
     */
    public void dispatchCustomMessage(CustomMessage customMessage) {
        if (!listeners.isEmpty()) {
            for (PushListener listener : listeners) {
                listener.onCustomMessage(customMessage);
            }
        }
    }

    public void dispatchNotificationArrived(NotificationMessage notificationMessage) {
        if (!listeners.isEmpty()) {
            for (PushListener listener : listeners) {
                listener.onNotificationArrived(notificationMessage);
            }
        }
    }

    /**
     * Ignores a null listener, and ignores one that is already in the list by equals, so no
     * listener is ever called twice for the same event.
     */
    public void addListener(PushListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void dispatchNotificationDismissed(NotificationMessage notificationMessage) {
        if (!listeners.isEmpty()) {
            for (PushListener listener : listeners) {
                listener.onNotificationDismissed(notificationMessage);
            }
        }
    }

    public void dispatchNotificationOpened(NotificationMessage notificationMessage) {
        if (!listeners.isEmpty()) {
            for (PushListener listener : listeners) {
                listener.onNotificationOpened(notificationMessage);
            }
        }
    }
}
