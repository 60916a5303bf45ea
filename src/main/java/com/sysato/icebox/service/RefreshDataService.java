/*
 * Keeps local icebox data in step with the server while the service runs. One start command
 * launches six streams: four that repeat every ten minutes and two one-shot queries. They upload
 * locally created classifies, unsent inventory and shopping list details, and pull back user
 * groups, reminder settings and shelf lives. Each stream's network call runs off the main thread,
 * and its result is written through the shared core repository. Inventory and reminder results end
 * in rescheduling expiration alarms, one AlarmManager entry per food and reminder slot, each of
 * which starts ExpirationRemindService. Posting an EmptyHolder on RxBus stops the service.
 */
package com.sysato.icebox.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.Pair;

import com.sysato.common.bus.RxBus;
import com.sysato.common.core.bean.BaseResponse;
import com.sysato.common.core.bean.FileUploadResponse;
import com.sysato.common.core.event.EmptyHolder;
import com.sysato.common.exception.BaseException;
import com.sysato.common.util.Logger;
import com.sysato.common.util.RxTransformers;
import com.sysato.icebox.app.App;
import com.sysato.icebox.base.service.PhoneBaseService;
import com.sysato.icebox.core.bean.ExpirationReminderData;
import com.sysato.icebox.core.bean.Food;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.core.bean.ShoppingList;
import com.sysato.icebox.core.bean.ShoppingListDetail;
import com.sysato.icebox.core.bean.SyncFoodClassifyParam;
import com.sysato.icebox.core.bean.UserGroup;
import com.sysato.icebox.core.holder.ClassifyRefreshEvent;
import com.sysato.icebox.core.http.bean.HttpSyncFoodClassify;
import com.sysato.icebox.core.http.bean.HttpSyncFoodInventory;
import com.sysato.icebox.core.http.bean.HttpSyncShoppingList;
import com.sysato.icebox.util.CollectionUtils;
import com.sysato.icebox.util.FoodCodec;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@Deprecated
public class RefreshDataService extends PhoneBaseService {

    /**
     * Starts the refresh at once; a failed classify sync then posts ClassifyRefreshEvent so the
     * screen can still refresh.
     */
    public static final String ACTION_REFRESH_IMMEDIATELY = "refresh_immediately";
    /**
     * Waits three seconds, then refreshes with isTimer set to true, so a failed classify sync
     * posts no ClassifyRefreshEvent.
     */
    public static final String ACTION_REFRESH_DELAY = "refresh_delay";

    @Override
    public void onCreate() {
        super.onCreate();
        // Subscribes once per service instance, so any EmptyHolder posted on RxBus afterwards
        // stops the service through onStopEvent.
        subscribeEvents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    private void subscribeEvents() {
        addDisposable(RxBus.getInstance().toObservable(EmptyHolder.class)
                .subscribe(this::onStopEvent));
    }

    private void onStopEvent(EmptyHolder emptyHolder) throws Exception {
        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent starts nothing and leaves the service idle.
        if (intent != null) {
            String action = intent.getAction();
            switch (action) {
                case ACTION_REFRESH_IMMEDIATELY:
                    refreshAll(false);
                    break;
                case ACTION_REFRESH_DELAY:
                    // The timer emits once after three seconds on RxJava's computation scheduler
                    // and then calls refreshAll(true).
                    Observable.timer(3, TimeUnit.SECONDS)
                            .subscribe(this::onTimerTick);
                    break;
            }
        }
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // until another start command arrives.
        return START_NOT_STICKY;
    }
    private void onTimerTick(Long aLong) throws Exception {
        refreshAll(true);
    }

    /**
     * Every call starts a fresh set of streams alongside any already running. isTimer only decides
     * whether a classify failure still posts ClassifyRefreshEvent.
     */
    private void refreshAll(boolean isTimer) {
        // The deleted-classify list is read once here and reused by every ten-minute tick, so
        // classifies listed later are not picked up by this set of streams.
        List<FoodClassify> cachedClassifies = core.listDeletedClassifies();
        // interval(0, 10, MINUTES) ticks at once and then every ten minutes. concatMapDelayError
        // starts one sync only after the previous one finishes, and an inner failure does not stop
        // later ticks from running.
        addDisposable(Observable.interval(0, 10,TimeUnit.MINUTES)
                .observeOn(Schedulers.io())
                .concatMapDelayError(aLong -> syncFoodClassifies(cachedClassifies,aLong))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<HttpSyncFoodClassify>>() {
                    @Override
                    public void onNext(List<HttpSyncFoodClassify> oCategories) {
                        Logger.log("更新食材类型成功:" + oCategories);
                        // Expired foods are cleared and the cache rebuilt before the new
                        // classifies are saved. The cache is rebuilt again once the icon downloads
                        // settle.
                        core.clearExpiredFoods();
                        core.clearCache();
                        core.loadCache();

                        // Counts icon downloads still in flight. It is raised before each download
                        // starts and lowered on both success and error, so it returns to 0 once
                        // all of them have reported.
                        AtomicInteger atomicInteger = new AtomicInteger(0);
                        if (CollectionUtils.isNotEmpty(oCategories)) {
                            for (HttpSyncFoodClassify classify : oCategories) {
                                FoodClassify foodClassify = FoodClassify.from(classify);
                                String parentDir = CollectionUtils.getParentDir(classify.getLocalParentId());
                                String name = classify.getTypeName();
                                String ownerAccount = classify.gettOwner();
                                String imagePath = CollectionUtils.buildIconPath(parentDir, name, ownerAccount);
                                // Only missing icons are fetched; an icon already on disk at the
                                // derived path is kept.
                                if (!new File(imagePath).exists()) {
                                    atomicInteger.incrementAndGet();
                                    //本地没有分类图标，下载图标
                                    core.downloadImage(classify.getTypeImgPath(), imagePath)
                                            .compose(RxTransformers.ioMainSingleTransformer())
                                            .subscribeWith(new DisposableObserver<File>() {
                                                @Override public void onComplete() { }
                                                @Override public void onError(Throwable e) {
                                                    Logger.log(classify.getTypeName() + "分类图片保存失败：" + Log.getStackTraceString(e));
                                                    // A partly written file is deleted so that the
                                                    // exists check above fetches it again on a later
                                                    // sync.
                                                    File file = new File(imagePath);
                                                    if (file.exists()) {
                                                        file.delete();
                                                    }
                                                    atomicInteger.decrementAndGet();
                                                }
                                                @Override public void onNext(File file) {
                                                    Logger.log(classify.getTypeName() + "分类图片保存成功：" + file.getAbsolutePath());
                                                    atomicInteger.decrementAndGet();
                                                }
                                            });
                                }
                                //保存分类到本地
                                core.saveClassify(foodClassify);
                            }
                        }
                        // Runs on a new thread and loops until the counter is 0, then emits once
                        // on the main thread. With no downloads started, it emits at once.
                        Observable.create((ObservableOnSubscribe<Boolean>)
                                emitter -> {
                                    while (atomicInteger.get() != 0) {//等待子线程下载成功
                                    }
                                    emitter.onNext(true);
                                })
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Boolean>() {
                                    @Override public void onSubscribe(Disposable d) { }
                                    @Override public void onNext(Boolean aBoolean) {
                                        //更新分类数据
                                        core.clearCache();
                                        core.loadCache();
                                        //通知刷新分类界面
                                        RxBus.getInstance().post(new ClassifyRefreshEvent());
                                        Logger.log("更新分类成功");
                                    }

                                    // The error path reloads the cache and posts the same event as
                                    // success, so the classify screen refreshes either way.
                                    @Override public void onError(Throwable e) {
                                        //更新分类数据
                                        core.clearCache();
                                        core.loadCache();
                                        RxBus.getInstance().post(new ClassifyRefreshEvent());
                                        Logger.log("更新分类onError:" + Log.getStackTraceString(e));
                                    }

                                    @Override public void onComplete() { }
                                });
                    }

                    @Override public void onComplete() { }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("更新分类onError:" + Log.getStackTraceString(e));
                        if(!isTimer){
                            //通知刷新分类界面
                            RxBus.getInstance().post(new ClassifyRefreshEvent());
                        }
                    }
                })
        );

        // Each tick uploads unsent foods and receives a food list. An empty result changes nothing
        // locally.
        addDisposable(Observable.interval(0, 10,TimeUnit.MINUTES)
                .observeOn(Schedulers.io())
                .concatMapDelayError(aLong -> syncFoodInventory(aLong))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<Food>>() {
                    @Override public void onComplete() { }
                    @Override
                    public void onNext(List<Food> foods) {
                        Logger.log("更新库存成功:" + foods);
                        if (CollectionUtils.isNotEmpty(foods)) {
                            // Alarms of all current foods are cancelled before expired foods are
                            // removed, so removed foods lose their alarms too. Alarms are then set
                            // again for the updated groups.
                            scheduleAllFoodAlarms();
                            core.removeExpiredFoods();
                            core.insertFoods(foods);
                            scheduleAllAlarms(core.listFoodGroups());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("更新库存onError:" + Log.getStackTraceString(e));
                    }
                }));

        // Runs once, not on the interval. Each returned entry writes its day and time into
        // reminder slot data.getIndex(), and scheduleAllAlarms reads slots 0, 1 and 2 back.
        // Callbacks run on the computation scheduler.
        addDisposable(core.queryExpirationReminders(coreManager.getAccount())
                .compose(RxTransformers.unwrapDataTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribeWith(new DisposableObserver<List<ExpirationReminderData>>() {
                    @Override public void onComplete() { }
                    @Override public void onError(Throwable e) {
                        Logger.log("更新食材有效期onError:" + Log.getStackTraceString(e));
                    }
                    @Override
                    public void onNext(List<ExpirationReminderData> expirationReminderData) {
                        Logger.log("更新食材有效期成功:" + expirationReminderData);
                        if (CollectionUtils.isNotEmpty(expirationReminderData)) {
                            for (ExpirationReminderData data : expirationReminderData) {
                                core.setCountDownDay(data.getIndex(), data.getDayBefore());
                                core.setCountDownTime(data.getIndex(), data.getTime());
                            }
                            scheduleAllAlarms(core.listFoodGroups());
                        }
                    }
                }));

        // One-shot fetch that copies each server classify's validPeriod onto the local classify
        // with the same app local id. An error leaves local shelf lives unchanged.
        addDisposable(core.queryFoodClassifies(coreManager.getAccount(), 0)
                .compose(RxTransformers.unwrapDataTransformer())
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<List<HttpSyncFoodClassify>>() {
                    @Override public void onComplete() { }
                    @Override public void onError(Throwable e) { }
                    @Override
                    public void onNext(List<HttpSyncFoodClassify> categories) {
                        for (HttpSyncFoodClassify category : categories) {
                            core.updateShelfLife(category.getAppLocalId(), category.getValidPeriod());
                        }
                    }
                }));

        // Each tick clears the sync records and then saves the returned user groups.
        addDisposable(Observable.interval(0, 10,TimeUnit.MINUTES)
                .observeOn(Schedulers.io())
                .concatMapDelayError(aLong -> syncUserGroups(aLong))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<UserGroup>>() {
                    @Override public void onComplete() { }
                    @Override
                    public void onNext(List<UserGroup> userGroups) {
                        Logger.log("更新组成员成功:" + userGroups);
                        core.clearSyncRecords();
                        core.saveUserGroups(userGroups);
                    }
                    @Override public void onError(Throwable e) {
                        Logger.log("更新组成员onError:" + Log.getStackTraceString(e));
                    }
                }));

        // Local shopping lists are cleared only when the server returns a non-empty result, and
        // are then rebuilt from it. An empty result leaves local lists as they are.
        addDisposable(Observable.interval(0, 10,TimeUnit.MINUTES)
                .observeOn(Schedulers.io())
                .concatMapDelayError(aLong -> syncShoppingLists(aLong))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<ShoppingList>>() {
                    @Override public void onComplete() { }
                    @Override
                    public void onNext(List<ShoppingList> shoppingListSync) {
                        Logger.log("更新购物清单成功:" + shoppingListSync);
                        if (CollectionUtils.isNotEmpty(shoppingListSync)) {
                            core.clearShoppingLists();
                            saveShoppingLists(shoppingListSync);
                        }
                    }
                    @Override public void onError(Throwable e) {
                        Logger.log("更新购物清单onError:" + Log.getStackTraceString(e));
                    }
                }));
    }

    //=================分类
    private ObservableSource<List<HttpSyncFoodClassify>> syncFoodClassifies(List<FoodClassify> fetchedClassifies, Long l) throws Exception {
        // Uploads each classify's icon in list order and pairs each upload result with the
        // classify at the same position. All pairs are folded into one SyncFoodClassifyParam and
        // posted. With an empty list, nothing is uploaded and a param with an empty list is
        // posted.
        try {
            return Observable.fromIterable(fetchedClassifies)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .concatMap(category -> uploadClassifyIcon(category))
                    .zipWith(fetchedClassifies, RefreshDataService::pairClassifyWithPath)
                    .collect(RefreshDataService::newSyncParam, RefreshDataService::addGoodTypeParam)
                    .observeOn(Schedulers.io())
                    .flatMap(param -> postFoodClassifies(param))
                    .flatMap(response -> handleSyncResponse(response))
                    .toObservable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when building the chain throws; failures during the upload are emitted by
        // the chain itself.
        return Observable.empty();
    }
    private ObservableSource<FileUploadResponse> uploadClassifyIcon(FoodClassify category) throws Exception {
        File file = new File(category.getIconPath());
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part file1 = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        return coreManager.uploadFile(file1);
    }

    private static Pair pairClassifyWithPath(FileUploadResponse response, FoodClassify category) throws Exception {
        // zipWith passes the response first, but the pair puts the classify first and the uploaded
        // server path second, matching the casts in addGoodTypeParam.
        return new Pair<>(category, response.getFilePath());
    }
    private static SyncFoodClassifyParam newSyncParam() throws Exception {
        return new SyncFoodClassifyParam();
    }
    private static void addGoodTypeParam(SyncFoodClassifyParam param, Pair pair) throws Exception {
        // The type level is set to 2 on each add, so a param with no pairs never gets it set.
        param.setTypeLevel(2);
        FoodClassify category = (FoodClassify) pair.first;
        String imagePath = (String) pair.second;
        SyncFoodClassifyParam.GoodTypeParamListBean bean = new SyncFoodClassifyParam.GoodTypeParamListBean();
        // Local ids go out as decimal strings; for example, id 12 and parent 3 become "12" and
        // "3".
        bean.setAppLocalId(category.getId() + "");
        bean.setLocalParentId(category.getParentId() + "");
        bean.setTypeImg(imagePath);
        bean.setTypeName(category.getName());
        bean.setValidPeriod(category.getShelfLife());

        // The list is created on the first pair.
        if (param.getGoodTypeParamList() == null) {
            param.setGoodTypeParamList(new ArrayList<>());
        }
        param.getGoodTypeParamList().add(bean);
    }
    private SingleSource<BaseResponse> postFoodClassifies(SyncFoodClassifyParam param) throws Exception {
        // Covers the no-pair case, so the request always carries a list rather than null.
        if (param.getGoodTypeParamList() == null) {
            param.setGoodTypeParamList(Collections.emptyList());
        }
        return Single.fromObservable(core.syncFoodClassify(param));
    }


    private static SingleSource<List<HttpSyncFoodClassify>> handleSyncResponse(BaseResponse response) throws Exception {
        // Success means code 0 with non-null data. Any other response becomes a BaseException
        // carrying the server message, which fails this tick's sync.
        if (response.getCode() == 0 && response.getData() != null) {
            return Single.create(emitter -> emitResponseData(response, emitter));
        } else {
            return Single.error(new BaseException(response.getMsg()));
        }
    }

    private static void emitResponseData(BaseResponse response, SingleEmitter emitter) throws Exception {
        emitter.onSuccess(response.getData());
    }

    //================inventory
    private ObservableSource<List<Food>> syncFoodInventory(Long l) throws Exception {
        try {
            // Sends only foods without a server id, gathered across all groups; the unwrapped
            // reply is the food list handled in refreshAll.
            return core.syncFoodInventory(buildInventorySync(core.listFoodGroups())).compose(RxTransformers.unwrapDataTransformer());
        } catch (Exception e) {
            return Observable.empty();
        }
    }
    private HttpSyncFoodInventory buildInventorySync(List<LinkedList<Food>> group) {
        ArrayList<Food> foods = new ArrayList<>();
        for (LinkedList<Food> foodList : group) {
            for (Food food : foodList) {
                // A server id of 0 marks a food that is not yet stored on the server.
                if (food.getServerId() == 0L) {
                    foods.add(food);
                }
            }
        }
        return new HttpSyncFoodInventory(coreManager.getAccount(), 0, foods);
    }

    //==================group
    private ObservableSource<List<UserGroup>> syncUserGroups(Long l) throws Exception {
        try {
            // Pulls the server's groups each tick; nothing local is uploaded.
            return core.queryUserGroups()
                    .compose(RxTransformers.unwrapDataTransformer());
        } catch (Exception e) {
            return Observable.empty();
        }
    }

    //===================shoppingList
    private ObservableSource<List<ShoppingList>> syncShoppingLists(Long l) throws Exception {
        try {
            return core.syncShoppingList(buildShoppingListSync(core.listShoppingLists()))
                    .compose(RxTransformers.unwrapDataTransformer());
        } catch (Exception e) {
            return Observable.empty();
        }
    }
    /**
     * Only lists owned by the signed-in account contribute, and from those only details with
     * server id 0. A list belonging to another account is skipped whole.
     */
    private HttpSyncShoppingList buildShoppingListSync(List<ShoppingList> localLists) {
        List<ShoppingListDetail> details = new ArrayList<>();
        String account = coreManager.getAccount();
        for (ShoppingList localList : localLists) {
            if (account.equals(localList.getAccount())) {
                for (ShoppingListDetail detail : localList.getDetailList()) {
                    if (detail.getServerId() == 0L) {
                        details.add(detail);
                    }
                }
            }
        }

        return new HttpSyncShoppingList(account, details);
    }

    private void saveShoppingLists(List<ShoppingList> lists) {
        if (CollectionUtils.isNotEmpty(lists)) {
            for (ShoppingList shoppingList : lists) {
                for (ShoppingListDetail detail : shoppingList.getDetailList()) {
                    // Each detail takes its list's account before it is inserted, and the details
                    // are inserted ahead of their list.
                    detail.setOwnerAccount(shoppingList.getAccount());
                    core.insertShoppingListDetail(detail);
                }
                core.insertShoppingList(shoppingList);
            }
        }
    }

    //==================alarm
    public void scheduleAllFoodAlarms() {
        // Cancels slots 0 to 2 for every food in every stored group, through scheduleFoodAlarms.
        for (List<Food> group : core.listFoodGroups()) {
            scheduleFoodAlarms(group);
        }
    }
    public void cancelAlarm(Food food, int dayIndex) {
        // The intent carries no extra. Extras are ignored when pending intents are matched, so
        // this matches the one setAlarm registered under the same request code.
        Intent intent = new Intent(App.getInstance(), ExpirationRemindService.class);
        PendingIntent pendingIntent = PendingIntent.getService(App.getInstance(),
                food.getPrimaryKey().intValue() * 3 + dayIndex, intent
                , PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) App.getInstance().getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    public void setAlarm(Food food, int countDownDay, int hour, int minute, int dayIndex) {
        Intent intent = new Intent(App.getInstance(), ExpirationRemindService.class);
        // The food travels encoded in the alarm_food extra. FLAG_UPDATE_CURRENT replaces the extra
        // on an existing pending intent with the same code.
        intent.putExtra("alarm_food", FoodCodec.encode(food));
        PendingIntent pendingIntent = PendingIntent.getService(App.getInstance(),
                food.getPrimaryKey().intValue() * 3 + dayIndex, intent
                , PendingIntent.FLAG_UPDATE_CURRENT);
        // The reminder time is derived from the food's create time, its shelf life, the days
        // before expiry, and the hour and minute of the slot.
        long alarmTimeInMillis = CollectionUtils.getRemindTime(food.getCreateTime(), food.getShelfLife(), countDownDay
                , hour, minute);

        // A time at or before now sets no alarm.
        if (alarmTimeInMillis > System.currentTimeMillis()) {
            AlarmManager alarmManager = (AlarmManager) App.getInstance().getSystemService(Context.ALARM_SERVICE);
            // setExact with RTC_WAKEUP fires at that wall-clock time and wakes the device if it is
            // asleep.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTimeInMillis, pendingIntent);
        }
    }

    public void scheduleAlarm(Food food, int dayBefore, String timeStr, int dayIndex) {
        if (dayBefore > 0) {//天前提醒设置为大于0天才可生效
            // timeStr is split on the colon into hour then minute; for example, 08:30 gives 8 and
            // 30.
            String[] split = timeStr.split(":");
            int hour = Integer.valueOf(split[0]);
            int minute = Integer.valueOf(split[1]);
            setAlarm(food, dayBefore, hour, minute, dayIndex);
        }
    }

    public void scheduleFoodAlarms(List<Food> group) {
        for (Food food : group) {
            // Only cancels, covering all three slots for each food in the group.
            cancelAlarm(food, 0);
            cancelAlarm(food, 1);
            cancelAlarm(food, 2);
        }
    }

    public void scheduleAllAlarms(List<LinkedList<Food>> group) {
        if (CollectionUtils.isNotEmpty(group)) {
            // The three slot settings are read once before the loop and applied to every food,
            // with the slot index passed on as dayIndex.
            int day1 = core.getCountDownDay(0);
            String time1 = core.getCountDownTime(0);
            int day2 = core.getCountDownDay(1);
            String time2 = core.getCountDownTime(1);
            int day3 = core.getCountDownDay(2);
            String time3 = core.getCountDownTime(2);
            for (LinkedList<Food> foods : group) {
                for (Food food : foods) {
                    scheduleAlarm(food, day1, time1, 0);
                    scheduleAlarm(food, day2, time2, 1);
                    scheduleAlarm(food, day3, time3, 2);
                }
            }
        }
    }
}
