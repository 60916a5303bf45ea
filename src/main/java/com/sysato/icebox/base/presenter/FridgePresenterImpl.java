/*
 * Presenter base that keeps reminder settings in IceboxRepository and turns them into exact
 * AlarmManager alarms that start ExpirationRemindService for a food. Each food has three alarm
 * slots (0 to 2), and the request code of a slot is primaryKey * 3 + which, so scheduling and
 * cancelling rebuild a matching PendingIntent. Settings are read from the repository when
 * scheduling, so changing them alone leaves existing alarms untouched. Group loading runs through
 * Rx and reports back to the attached view.
 */
package com.sysato.icebox.base.presenter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.sysato.common.base.presenter.BasePresenter;
import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.RxTransformers;
import com.sysato.icebox.app.App;
import com.sysato.icebox.base.view.FridgeView;
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.core.bean.Food;
import com.sysato.icebox.core.bean.GroupApplication;
import com.sysato.icebox.core.bean.UserGroup;
import com.sysato.icebox.core.dao.ExpiredFood;
import com.sysato.icebox.service.ExpirationRemindService;
import com.sysato.icebox.util.CollectionUtils;
import com.sysato.icebox.util.FoodCodec;

import io.reactivex.observers.DisposableObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * Basic presenter code which mainly used for their counterparts of view part.
 */
public class FridgePresenterImpl<T extends FridgeView> extends BasePresenter<T> implements FridgePresenter<T> {
    /**
     * Source of reminder settings, font size, food lists and user groups; protected so subclasses
     * can query it directly.
     */
    protected IceboxRepository dataSource;
    protected RemoteControlManager apiClient;

    public FridgePresenterImpl(UserRepository userRepository, IceboxRepository source, RemoteControlManager apiClient) {
        super(userRepository);
        dataSource = source;
        this.apiClient = apiClient;
    }

    @Override
    public void updateSetting(int which, int days) {
        dataSource.setCountDownDay(which, days);
    }

    @Override
    public void updateSettingText(int which, String text) {
        dataSource.setCountDownTime(which, text);
    }

    /**
     * Reads all three slot settings afresh and schedules one alarm per slot; a null food does
     * nothing.
     */
    @Override
    public void scheduleAlarms(Food food) {
        if (food != null) {
            // count holds slot 0's day value.
            int count = dataSource.getCountDownDay(0);
            String time1 = dataSource.getCountDownTime(0);
            int day2 = dataSource.getCountDownDay(1);
            String time2 = dataSource.getCountDownTime(1);
            int day3 = dataSource.getCountDownDay(2);
            String time3 = dataSource.getCountDownTime(2);

            scheduleAlarmFromText(food, count, time1, 0);
            scheduleAlarmFromText(food, day2, time2, 1);
            scheduleAlarmFromText(food, day3, time3, 2);
        }
    }

    @Override
    public void cancelAlarm(Food food, int which) {
        Intent intent = new Intent(App.getInstance(), ExpirationRemindService.class);
        // The request code and target component must match those used in scheduleAlarm for the
        // cancel to hit; Intent extras are not part of PendingIntent matching, so the food payload
        // can be left out here. Example: key 7, slot 2 gives code 23. Codes stay distinct across
        // foods only while which is 0 to 2. The food and its primary key must be non-null.
        PendingIntent pi = PendingIntent.getService(App.getInstance(), food.getPrimaryKey().intValue() * 3 + which, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager manager = (AlarmManager) App.getInstance().getSystemService(Context.ALARM_SERVICE);
        manager.cancel(pi);
    }

    public void scheduleAlarm(Food food, int lastDays, int hours, int minutes, int which) {
        Intent intent = new Intent(App.getInstance(), ExpirationRemindService.class);
        intent.putExtra("alarm_food", FoodCodec.encode(food));
        // With FLAG_UPDATE_CURRENT, an existing PendingIntent with this code gets the new extras,
        // and setExact with the same PendingIntent replaces the earlier alarm, so rescheduling a
        // slot never duplicates it.
        PendingIntent pi = PendingIntent.getService(App.getInstance(), food.getPrimaryKey().intValue() * 3 + which, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The reminder instant is computed by CollectionUtils from the food's create time and
        // shelf life together with the slot's day count, hour and minute.
        long millis = CollectionUtils.getRemindTime(food.getCreateTime(), food.getShelfLife(), lastDays, hours, minutes);
        // Instants already past are skipped, so overdue reminders schedule nothing, though the
        // PendingIntent above has still been created or updated.
        if (millis > System.currentTimeMillis()) {
            AlarmManager manager = (AlarmManager) App.getInstance().getSystemService(Context.ALARM_SERVICE);
            // RTC_WAKEUP means millis is wall-clock time and the device is woken when it fires.
            manager.setExact(AlarmManager.RTC_WAKEUP, millis, pi);
        }
    }

    /**
     * A day count of 0 or less disables the slot. Otherwise time must be two integers around a
     * colon, e.g. "9:30" gives hours 9 and minutes 30; a null time, a missing colon or a
     * non-number throws.
     */
    public void scheduleAlarmFromText(Food food, int day, String time, int which) {
        if (day > 0) {
            String[] hrs = time.split(":");
            scheduleAlarm(food, day, Integer.valueOf(hrs[0]), Integer.valueOf(hrs[1]), which);
        }
    }

    @Override
    public void saveGroups(List<UserGroup> groups) {
        dataSource.saveUserGroups(groups);
    }

    @Override
    public void scheduleAlarmsForLists(List<LinkedList<Food>> allFoodLists) {
        // Nothing is scheduled when CollectionUtils reports the outer list empty; otherwise the
        // settings are read once and reused for every food, instead of per food as in
        // scheduleAlarms.
        if (CollectionUtils.isNotEmpty(allFoodLists)) {
            int count = dataSource.getCountDownDay(0);
            String time1 = dataSource.getCountDownTime(0);
            int day2 = dataSource.getCountDownDay(1);
            String time2 = dataSource.getCountDownTime(1);
            int day3 = dataSource.getCountDownDay(2);
            String time3 = dataSource.getCountDownTime(2);
            for (LinkedList<Food> foodList : allFoodLists) {
                for (Food food : foodList) {
                    scheduleAlarmFromText(food, count, time1, 0);
                    scheduleAlarmFromText(food, day2, time2, 1);
                    scheduleAlarmFromText(food, day3, time3, 2);
                }
            }
        }
    }

    @Override
    public int getIntSetting(int which) {
        return dataSource.getCountDownDay(which);
    }

    @Override
    public String getStringSetting(int which) {
        return dataSource.getCountDownTime(which);
    }

    @Override
    public void cancelAlarms(List<Food> foodList) {
        // Cancels all three slots of each food whether or not they were ever scheduled; cancelling
        // an alarm that is not set has no effect.
        for (Food f : foodList) {
            cancelAlarm(f, 0);
            cancelAlarm(f, 1);
            cancelAlarm(f, 2);
        }
    }

    @Override
    public void cancelAlarmsAt(int which) {
        // Clears slot which for every food in every list from listFoodGroups.
        for (List<Food> list : dataSource.listFoodGroups()) {
            for (Food f : list) {
                cancelAlarm(f, which);
            }
        }
    }

    @Override
    public void setFontSize(int fontSize) {
        dataSource.setFontSize(fontSize);
    }

    @Override
    public List<UserGroup> getGroupList() {
        return dataSource.listUserGroups();
    }

    @Override
    public void clearGroups() {
        dataSource.clearSyncRecords();
    }

    @Override
    public void loadGroups() {
        // The queryUserGroups stream is composed with RxTransformers' ioMainSingleTransformer and
        // unwrapDataTransformer, and the resulting subscription is handed to addToComposite. The
        // view field from BasePresenter receives the results and errors, so a view must be
        // attached when they arrive.
        addToComposite(dataSource.queryUserGroups().compose(RxTransformers.ioMainSingleTransformer()).compose(RxTransformers.unwrapDataTransformer()).subscribeWith(new DisposableObserver<List<UserGroup>>() {
            @Override
            public void onNext(List<UserGroup> userGroups) {
                view.showGroups(userGroups);
            }

            @Override
            public void onError(Throwable t) {
                view.showError(t);
            }

            // Nothing to do on completion because onNext has already delivered the list.
            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void scheduleAllAlarms() {
        // Reschedules every stored food with the current settings; alarms with the same request
        // codes are replaced rather than duplicated.
        List<LinkedList<Food>> lists = dataSource.listFoodGroups();
        scheduleAlarmsForLists(lists);
    }

    @Override
    public void cancelAllAlarms() {
        // Cancels all three slots for every stored food.
        for (List<Food> list : dataSource.listFoodGroups()) {
            cancelAlarms(list);
        }
    }

    @Override
    public List<GroupApplication> getGroupApplications() {
        return dataSource.listGroupApplications();
    }

    @Override
    public List<ExpiredFood> getExpiredFoods() {
        return dataSource.listExpiredFoods();
    }

    @Override
    public int getFontSize() {
        return dataSource.getFontSize();
    }
}
