// Stand-in for the JPush client's JPushMessageReceiver: turns the push broadcasts (JPushInterface actions and
// extras) into the callbacks apps override.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) onMessage(context, new CustomMessage(extras));
        else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) onNotifyMessageArrived(context, new NotificationMessage(extras));
        else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) onNotifyMessageOpened(context, new NotificationMessage(extras));
        else if (JPushInterface.ACTION_NOTIFICATION_DISMISSED.equals(action)) onNotifyMessageDismiss(context, new NotificationMessage(extras));
        else if (JPushInterface.ACTION_NOTIFICATION_CLICK_ACTION.equals(action)) onMultiActionClicked(context, intent);
        else if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) onRegister(context, extras.getString(JPushInterface.EXTRA_REGISTRATION_ID));
        else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(action)) onConnected(context, extras.getBoolean(JPushInterface.EXTRA_CONNECTION_CHANGE));
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    /**
     * In this stub, onReceive routes no action to this callback or the four below, so they never
     * run. The JPush SDK does report command and alias, tag and mobile-number results through
     * them.
     */
    public void onCommandResult(Context context, CmdMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }
}
