/*
 * Handles JPush notification callbacks by parsing each notification's extras as JSON with an
 * integer status and a string type. A notification counts as handled only when the status is the
 * success code and the type is non-empty and recognized. Any other outcome is logged through
 * Logger.e, and malformed JSON only prints a stack trace. When a notification is opened, the
 * delivery-notice type opens the main route with the store flag set.
 */
package com.sysato.mall.core.push;

import android.text.TextUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.config.Protocol;
import com.sysato.common.receiver.PushConstants;
import com.sysato.common.receiver.PushListener;
import com.sysato.common.util.Logger;
import com.sysato.mall.core.MallService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知事件处理器
 * 处理收到的通知事件，并根据通知类型给出对应的处理
 */
public class PushNotificationHandler implements PushListener {
    private MallService mall;
    private UserRepository common;

    public PushNotificationHandler(MallService mall, UserRepository common) {
        this.mall = mall;
        this.common = common;
    }

    @Override
    public void onCustomMessage(CustomMessage customMessage) {

    }

    /**
     * 收到通知回调
     */
    @Override
    public void onNotificationArrived(NotificationMessage notificationMessage) {
        String message = notificationMessage.notificationExtras;
        try {
            JSONObject jsonObject = new JSONObject(message);
            // getInt, and getString below, throw JSONException when the key is missing or cannot
            // be converted, which sends control to the catch instead of the log.
            int status = jsonObject.getInt("status");
            String logMessage;
            // Any status other than the success code skips type parsing and is logged together
            // with the raw extras text.
            if (status == PushConstants.ResultCode.SUCCESS.getValue()) {
                String type = jsonObject.getString("type");
                if (!TextUtils.isEmpty(type)) {
                    // A null result from fromValue is treated as an undefined type and logged with
                    // the raw type string.
                    Protocol.CommandType commandType = Protocol.CommandType.fromValue(type);
                    if (commandType != null) {
                        switch (commandType) {
                        }
                        // Returning here skips the shared log call, so a recognized type is never
                        // reported as an error.
                        return;
                    } else {
                        logMessage = "未定义的类型:" + type;
                    }
                } else {
                    logMessage = "错误的类型:" + type;
                }
            } else {
                logMessage = "服务器内部业务逻辑错误:status = " + status
                        + " msg:" + message;
            }
            Logger.e(logMessage);
        } catch (JSONException mainException) {
            mainException.printStackTrace();
        }
    }

    /**
     * 在通知被删除回调
     */
    @Override
    public void onNotificationDismissed(NotificationMessage notificationMessage) {

    }

    /**
     * 点击通知的回调
     */
    @Override
    public void onNotificationOpened(NotificationMessage notificationMessage) {
        // Applies the same status and type checks as onNotificationArrived; only the action taken
        // for a recognized type differs.
        String message = notificationMessage.notificationExtras;
        try {
            JSONObject jsonObject = new JSONObject(message);
            int status = jsonObject.getInt("status");
            String logMessage;
            if (status == PushConstants.ResultCode.SUCCESS.getValue()) {
                String type = jsonObject.getString("type");
                if (!TextUtils.isEmpty(type)) {
                    Protocol.CommandType commandType = Protocol.CommandType.fromValue(type);

                    if (commandType != null) {
                        switch (commandType) {
                            // Only the delivery notice acts. It navigates through ARouter to the
                            // main route with the boolean extra store set to true, while other
                            // recognized types reach the return without any action.
                            case NOTICE_USER_ORDER_HAS_BEEN_DELIVERY:
                                // 跳转到主页
                                ARouter.getInstance().build("/app/main")
                                        .withBoolean("store", true)
                                        .navigation();
                                break;
                        }
                        return;
                    } else {
                        logMessage = "未定义的类型:" + type;
                    }
                } else {
                    logMessage = "错误的类型:" + type;
                }
            } else {
                logMessage = "服务器内部业务逻辑错误:status = " + status
                        + " msg:" + message;
            }
            Logger.e(logMessage);
        } catch (JSONException mainException) {
            mainException.printStackTrace();
        }
    }

}
