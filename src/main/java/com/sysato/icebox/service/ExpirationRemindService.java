/*
 * Turns an expiry alarm into user-facing reminders. onStartCommand unmarshals the food carried in
 * the "alarm_food" extra, records an ExpiredFood row through core, posts a FoodHolder on RxBus,
 * raises a system notification and shows the remind dialog. The dialog posts a RemindDismissHolder
 * when it is dismissed, and the subscription made in onCreate answers that event by stopping the
 * service, so the service lives only until the user or the dialog timeout closes the reminder.
 */
package com.sysato.icebox.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.peiqifresh.icebox.R;
import com.sysato.common.bus.RxBus;
import com.sysato.common.util.LogUtils;
import com.sysato.common.util.NotificationConfig;
import com.sysato.icebox.base.service.PhoneBaseService;
import com.sysato.icebox.core.bean.Food;
import com.sysato.icebox.core.dao.ExpiredFood;
import com.sysato.icebox.core.holder.FoodHolder;
import com.sysato.icebox.core.holder.RemindDismissHolder;
import com.sysato.icebox.ui.activity.PhoneMainActivity;
import com.sysato.icebox.util.CollectionUtils;
import com.sysato.icebox.util.ExpirationRemindDialog;
import com.sysato.icebox.util.FoodCodec;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class ExpirationRemindService extends PhoneBaseService {

    @Inject
    ExpirationRemindDialog remindDialog;
    /**
     * Mutates the passed food by filling in its icon path when empty, then decodes that path into
     * the large icon; if the file cannot be decoded the large icon is simply null.
     */
    public void notifyExpired(Food food) {

        NotificationManager notificationManager = (NotificationManager)
                getSystemService(NOTIFICATION_SERVICE);

        // Without an icon path the classify icon path is built, and the account id falls back to
        // an empty string when the food has no classification.
        if(TextUtils.isEmpty(food.getIconPath())) {
            food.setIconPath(CollectionUtils.buildIconPath(CollectionUtils.getParentDir(food.getId()), food.getName(),
                    food.getFoodClassify() != null ? food.getFoodClassify().getAccountId() : ""));
        }

        Intent intent = new Intent(this, PhoneMainActivity.class);
        // The request code is fixed, so every reminder shares one PendingIntent to the main screen
        // and FLAG_UPDATE_CURRENT refreshes it in place rather than creating another.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                NotificationConfig.REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new NotificationCompat.Builder(this, NotificationConfig.CHANNEL_ID)
                .setContentTitle("食材过期提醒")
                .setContentText("您的食材快过期了，请尽快处理！").setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeFile(food.getIconPath()))
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent).build();
        // The notification id is the food's primary key narrowed to int, so a second alarm for the
        // same food replaces its earlier notification instead of stacking.
        notificationManager.notify(food.getPrimaryKey().intValue(), notification);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Any RemindDismissHolder on the bus stops the service; errors and completion are ignored,
        // so the subscription does nothing more after an error.
        addDisposable(RxBus.getInstance().toObservable(RemindDismissHolder.class).subscribeWith(new DisposableObserver
                <RemindDismissHolder>() {
            @Override
            public void onNext(RemindDismissHolder holder) {
                stopSelf();
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            //闹钟被响应，发送通知 - 记录通知的ID，以告诉用户取消这次过期警报
            byte[] foodArray = intent.getByteArrayExtra("alarm_food");
            // Unmarshalling may yield null; the log line below still runs first and prints it, and
            // the null check then skips all reminder work.
            Food food = FoodCodec.unmarshall(foodArray, Food.getCREATOR());
            LogUtils.log("有食物过期了:" + food);
            if (food != null) {
                // Records the moment the reminder fired against the food's primary key before
                // anything is shown.
                ExpiredFood expired = new ExpiredFood(food.getPrimaryKey(),
                        System.currentTimeMillis(), false);
                core.insertExpiredFood(expired);
                //进一步处理
                RxBus.getInstance().post(new FoodHolder(food));
                notifyExpired(food);
                // show() returns early while a dialog is already up, so overlapping alarms raise
                // extra notifications but only one dialog.
                remindDialog.show();
            }
        }
        // Not sticky: if the system kills the service it is not restarted, since each alarm
        // delivers its own intent.
        return START_NOT_STICKY;
    }
}
