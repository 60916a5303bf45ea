/*
 * Receives JPush SDK callbacks, logs each one, and forwards four of them to the shared
 * PushManager: custom messages, and notifications that arrive, are opened or are dismissed. These
 * four go through runOnMainThread, so PushManager and its listeners always run on the main thread.
 * The alias, tag, mobile number and check-tag results call the superclass before logging. The
 * command, connection and registration callbacks are only logged. Button clicks on a notification
 * are logged according to the action extra they carry.
 */
package com.sysato.common.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class JPushReceiver extends JPushMessageReceiver {

    private static final String TAG = "PushMessageReceiver";

    /**
     * Taken from the singleton when the receiver is built, so every receiver instance dispatches
     * to the same listener list.
     */
    private PushManager pushManager = PushManager.getInstance();

    private Handler mainHandler;

    /**
     * Bound to the main looper, so any Runnable posted through it runs on the main thread
     * whichever thread builds the receiver.
     */
    public JPushReceiver() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private void dispatchCustomMessage(CustomMessage message) {
        pushManager.dispatchCustomMessage(message);
    }

    private void dispatchNotificationDismissed(NotificationMessage message) {
        pushManager.dispatchNotificationDismissed(message);
    }

    /**
     * Runs the task at once when the caller is already on the main looper; otherwise it posts the
     * task, and the task then runs later, after this callback has returned.
     */
    private void runOnMainThread(Runnable runnable) {
        if(Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    private void dispatchNotificationOpened(NotificationMessage message) {
        pushManager.dispatchNotificationOpened(message);
    }

    private void dispatchNotificationArrived(NotificationMessage message) {
        pushManager.dispatchNotificationArrived(message);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        Log.e(TAG, "[onAliasOperatorResult] " + jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
        Log.e(TAG, "[onCheckTagOperatorResult] " + jPushMessage);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        Log.e(TAG, "[onConnected] " + b);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
        // The lambda captures the message, so the same object reaches the listeners even when the
        // dispatch is posted for later.
        runOnMainThread(() ->dispatchCustomMessage(customMessage));
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
        Log.e(TAG, "[onMobileNumberOperatorResult] " + jPushMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // The extra is the string attached to the notification button that was pressed.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Only these three extra values are recognised; any other value falls through to the final
        // branch, which logs it as undefined.
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageArrived] " + notificationMessage);
        runOnMainThread(() -> dispatchNotificationArrived(notificationMessage));

    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + notificationMessage);
        runOnMainThread(()->dispatchNotificationDismissed(notificationMessage));
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageOpened] " + notificationMessage);
        runOnMainThread(()->dispatchNotificationOpened(notificationMessage));
    }

    @Override
    public void onRegister(Context context, String s) {
        Log.e(TAG, "[onRegister] " + s);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        Log.e(TAG, "[onTagOperatorResult] " + jPushMessage);
    }
}
