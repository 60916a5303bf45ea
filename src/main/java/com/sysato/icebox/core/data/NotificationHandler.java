/*
 * Handles push notifications as a PushListener; the arrival and tap callbacks both parse the
 * notification's extras as JSON and branch on its status and type fields. On arrival, only a
 * successful group join request is acted on: the request is stored and a refresh event is posted
 * on RxBus. On tap, the type selects a route for Router.navigate, and unknown, failed or
 * unparseable data falls back to /app/main.
 */
package com.sysato.icebox.core.data;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sysato.common.bus.Router;
import com.sysato.common.bus.RxBus;
import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.bean.BaseReceiveCommand;
import com.sysato.common.netty.config.Protocol;
import com.sysato.common.receiver.PushConstants;
import com.sysato.common.receiver.PushListener;
import com.sysato.common.util.Logger;
import com.sysato.icebox.app.App;
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.core.bean.GroupApplication;
import com.sysato.icebox.core.holder.MessageRefreshEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送通知栏，点击之后的处理
 *
 */
public class NotificationHandler implements PushListener {

    private Context context;
    private IceboxRepository groupRepo;
    private UserRepository commonStore;

    public NotificationHandler(IceboxRepository groupRepo, UserRepository commonStore) {
        this.groupRepo = groupRepo;
        this.commonStore = commonStore;
        this.context = App.getInstance();
    }

    @Override
    public void onNotificationArrived(NotificationMessage notificationMessage) {
        String notificationExtras = notificationMessage.notificationExtras;
        // Empty extras are ignored. A malformed body, or a missing status or type key, throws
        // JSONException, which is only printed, so the notification is dropped.
        if (!TextUtils.isEmpty(notificationExtras)) {
            try {
                JSONObject jsonObject = new JSONObject(notificationExtras);
                int status = jsonObject.getInt("status");
                String errorMsg = "";
                if (status == PushConstants.ResultCode.SUCCESS.getValue()) {
                    String type = jsonObject.getString("type");
                    if (!TextUtils.isEmpty(type)) {
                        // Arrival types are looked up in PushConstants.PushType, while the tap
                        // handler below uses Protocol.CommandType.
                        PushConstants.PushType pushType = PushConstants.PushType.fromValue(type);
                        if (pushType != null) {
                            switch (pushType) {
                                case USER_APPLY_FOR_GROUP:
                                    // 另外一个人申请加入群
                                    Gson gson = new Gson();
                                    // The whole extras object is parsed again with Gson; the
                                    // anonymous TypeToken subclass keeps the generic argument, so
                                    // the data field is built as a GroupApplication.
                                    BaseReceiveCommand<GroupApplication> baseReceiveCommand = gson.fromJson(notificationExtras,
                                            new TypeToken<BaseReceiveCommand<GroupApplication>>() {
                                            }.getType());
                                    GroupApplication data = baseReceiveCommand.getData();
                                    handleGroupApplication(data);
                                    return;
                                // Other known types return without logging; only unknown or empty
                                // types and non-success statuses reach the error log.
                                default:
                                    return;
                            }
                        } else {
                            errorMsg = "未定义的类型:" + type;
                        }
                    } else {
                        errorMsg = "" + type;
                    }
                } else {
                    errorMsg = "" + status + " msg:" + notificationExtras;
                }
                Logger.error(errorMsg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleGroupApplication(GroupApplication data) {
        Logger.debug(data + " " + Thread.currentThread().getName());
        // Null data is skipped; otherwise the single application is stored through the repository,
        // wrapped in a one-element array, and a MessageRefreshEvent is posted for subscribers.
        if (data != null) {
            groupRepo.insertGroupApplications(new GroupApplication[]{data});
            RxBus.getInstance().post(new MessageRefreshEvent());
        }
    }

    @Override
    public void onNotificationOpened(NotificationMessage notificationMessage) {
        String notificationExtras = notificationMessage.notificationExtras;
        // Unlike arrival, the extras are not checked for emptiness here, and any JSONException
        // ends in navigation to /app/main.
        try {
            JSONObject jsonObject = new JSONObject(notificationExtras);
            int status = jsonObject.getInt("status");
            String target = "";
            if (status == PushConstants.ResultCode.SUCCESS.getValue()) {
                String type = jsonObject.getString("type");
                if (!TextUtils.isEmpty(type)) {
                    Protocol.CommandType commandType = Protocol.CommandType.fromValue(type);
                    if (commandType != null) {
                        switch (commandType) {
                            // A join request opens the message management screen; every other
                            // known type except a delivered-order notice goes to /app/main.
                            case USER_APPLY_FOR_GROUP:
                                target = "/app/message_management";
                                break;
                            case NOTICE_USER_ORDER_HAS_BEEN_DELIVERY:
                                // 订单送达的通知不做跳转
                                return;
                            default:
                                target = "/app/main";
                                break;
                        }
                    } else {
                        Logger.error("未定义的类型:" + type);
                        target = "/app/main";
                    }
                } else {
                    Logger.error("" + type);
                    target = "/app/main";
                }
            } else {
                Logger.error("" + status + " msg:" + notificationExtras);
                target = "/app/main";
            }
            // Reached on every path except a delivered-order notice, which returns earlier.
            Router.navigate(target);
        } catch (JSONException e) {
            e.printStackTrace();
            Router.navigate("/app/main");
        }
    }

    @Override
    public void onNotificationDismissed(NotificationMessage notificationMessage) {

    }

    @Override
    public void onCustomMessage(CustomMessage customMessage) {

    }
}
