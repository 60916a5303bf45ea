/*
 * Application class that, only in the app's main process, wires up the mall module, the Dagger
 * graph, a greenDAO session and the push library, then reacts to login and logout events. onCreate
 * first lets ARouter set mallApplication, then builds appComponent2 from the mall repository and
 * injects the @Inject fields, because the push setup and the event handlers read dataManager and
 * appComponent2. A UserInfoHolder on RxBus runs onUserLogin, which refreshes user groups, sets the
 * push alias, sends device info and starts the remote-control client. An EmptyHolder runs
 * onUserLogout, which cancels expiration alarms, wipes local data, resets the countdown settings
 * and disconnects.
 */
package com.sysato.icebox.app;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.greendao.DaoMaster;
import com.peiqifresh.icebox.greendao.DaoSession;
import com.sysato.common.base.BaseApplication;
import com.sysato.common.base.IApplication;
import com.sysato.common.bus.RxBus;
import com.sysato.common.core.bean.UserInfo;
import com.sysato.common.core.event.EmptyHolder;
import com.sysato.common.core.event.UserInfoHolder;
import com.sysato.common.netty.ConnectionListener;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.receiver.PushManager;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.DeviceInfo;
import com.sysato.common.util.RxTransformers;
import com.sysato.common.util.TopActivityHelper;
import com.sysato.icebox.component.AppComponent;
import com.sysato.icebox.component.AppComponentImpl;
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.core.bean.Food;
import com.sysato.icebox.core.bean.UserGroup;
import com.sysato.icebox.service.ExpirationRemindService;
import com.sysato.icebox.util.CollectionUtils;
import com.sysato.icebox.util.MultiDexLister;
import com.sysato.mall.component.MallComponent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;

import io.reactivex.observers.ResourceObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

public class App extends BaseApplication implements HasActivityInjector, HasServiceInjector {

    @Inject
    IceboxRepository dataManager;
    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;
    @Inject
    DispatchingAndroidInjector<Service> serviceInjector;
    /**
     * Filled by ARouter's inject with the object behind the route /mall/application, not by
     * Dagger; onCreate uses it before the Dagger graph exists.
     */
    @Autowired(name = "/mall/application")
    IApplication mallApplication;
    /**
     * Graph built in onCreate from the mall repository; it stays null in any other process, where
     * onCreate skips setup.
     */
    AppComponent appComponent2;
    /**
     * Single session on the fridge database, opened at startup by initSkin and reused by
     * initGreenDao.
     */
    private DaoSession daoSession2;

    /**
     * Hands each remote-control notice to the push handlers, which read the same JSON
     * (status, type, data) as a notification's extras.
     */
    private final ConnectionListener remoteNoticeListener = new ConnectionListener() {
        @Override
        public void onStateChanged(int state) {
        }

        @Override
        public void onMessage(String message) {
            NotificationMessage notice = new NotificationMessage();
            notice.notificationExtras = message;
            PushManager.getInstance().dispatchNotificationArrived(notice);
        }
    };

    /**
     * Starts the remote-control TCP client for the logged-in account.
     */
    private void startRemoteControl() {
        RemoteControlManager client = getAppComponent().getNettyClient();
        client.addListener(remoteNoticeListener);
        client.start();
    }

    /**
     * Joins the strings with a newline between each pair and none at the end, e.g. [a, b, c] gives
     * a\nb\nc; an empty list gives an empty string, a null list gives null, and a null element is
     * written as the text null.
     */
    public static String joinLines(List<String> list) {
        if (list == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder();

        boolean isFirst = true;
        for (String s : list) {
            if (isFirst) {
                isFirst = false;
            } else {
                builder.append("\n");
            }
            builder.append(s);
        }

        return builder.toString();
    }

    /**
     * Runs for each UserInfoHolder posted on RxBus; it is declared to throw Exception so it fits
     * the RxJava Consumer that subscribe takes as a method reference.
     */
    private void onUserLogin(UserInfoHolder userInfoHolder) throws Exception {
        UserInfo userInfo = userInfoHolder.getUser();
        // Drops the stored user group whose id equals the account name before the server's list is
        // fetched; a holder with no user skips only this step.
        if (userInfo != null) {
            dataManager.removeUserGroupById(userInfo.getAccountName());
        }
        // The query runs on the io scheduler and delivers on the main thread; the steps after this
        // block do not wait for it, so the alias and device info go out before the groups are
        // saved.
        dataManager.queryUserGroups()
                .compose(RxTransformers.ioMainSingleTransformer())
                .compose(RxTransformers.unwrapDataTransformer())
                .subscribeWith(new ResourceObserver<List<UserGroup>>() {
                    @Override
                    public void onNext(List<UserGroup> userGroups) {
                        handleUserGroups(userGroups);
                    }

                    private void handleUserGroups(List<UserGroup> userGroups) {
                        // Only a non-empty list is saved; a failed request ends in onError with
                        // nothing done.
                        if (CollectionUtils.isNotEmpty(userGroups)) {
                            dataManager.saveUserGroups(userGroups);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Ties push messages to this user by setting the push alias to the user id with sequence
        // number 1; onUserLogout deletes the alias with the same sequence.
        if (coreComponent.getUserAuthInfo() != null) {
            //极光
            JPushInterface.setAlias(this, 1, coreComponent.getUserAuthInfo().getUserId());
        }
        // The same two steps onCreate runs when a user is already logged in at startup.
        initGlide();
        startRemoteControl();
    }

    /**
     * Runs for each EmptyHolder posted on RxBus. Alarms are cancelled first because initShareSdk
     * finds them through the stored foods, which the clear calls below delete; after the wipe they
     * could no longer be reached.
     */
    private void onUserLogout(EmptyHolder emptyHolder) throws Exception {
        initShareSdk();
        dataManager.removeExpiredFoods();
        dataManager.clearExpiredFoods();
        dataManager.clearSyncRecords();
        dataManager.clearGroupApplications();
        dataManager.clearShoppingLists();
        dataManager.clearAllData();
        dataManager.clearTemporaryData();
        dataManager.clearOperationRecords();
        //重置倒计时设置
        dataManager.setCountDownDay(0, 1);
        dataManager.setCountDownTime(0, "9:00");
        dataManager.setCountDownDay(1, 0);
        dataManager.setCountDownTime(1, "00:00");
        dataManager.setCountDownDay(2, 0);
        dataManager.setCountDownTime(2, "00:00");
        //消除极光用户信息
        JPushInterface.deleteAlias(this, 1);
        // Closes the remote-control connection opened by startRemoteControl.
        getAppComponent().getNettyClient().disconnect();
    }

    /**
     * Sends the device description from DeviceInfo.buildUserDeviceParam to the server through
     * coreComponent; nothing is done with the response, and an error ends the call with no action.
     */
    private void initGlide() {
        coreComponent.setUserDeviceInfo(DeviceInfo.buildUserDeviceParam())
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new ResourceObserver<Response<String>>() {
                    @Override
                    public void onNext(Response<String> stringResponse) {
                        handleResponse(stringResponse);
                    }

                    private void handleResponse(Response<String> stringResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Starts the push library and routes push events to appComponent2's data service, so it must
     * run after appComponent2 is built in onCreate.
     */
    private void initCrashReport() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        PushManager.getInstance().addListener(appComponent2.dataService());
        // Notifications that use builder id 1 get the app's status bar icon and the default sound;
        // the flags are set on the next lines.
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = R.drawable.jpush_notification_icon;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;  //点击后自动消失，并显示指示灯
        builder.notificationDefaults = Notification.DEFAULT_SOUND;
        JPushInterface.setPushNotificationBuilder(1, builder);
    }

    private void initPlaceholder() {
        List<String> activityClassNames = new MultiDexLister().listClasses(this);
        String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File multiDexFile = new File(storagePath, "multiDex.txt");
        try {
            FileOutputStream fos = new FileOutputStream(multiDexFile);
            fos.write(joinLines(activityClassNames).getBytes());
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens, or creates, the database named fridge through FridgeOpenHelper, which migrates old
     * schemas, and keeps the new session in daoSession2.
     */
    private void initSkin() {
        FridgeOpenHelper openHelper = new FridgeOpenHelper(this, "fridge", null);
        DaoMaster daoMaster = new DaoMaster(openHelper.getWritableDatabase());
        daoSession2 = daoMaster.newDaoSession();
    }

    /**
     * Cancels one expiration alarm of a food. The request code packs food and slot as primaryKey *
     * 3 + type, e.g. key 7 with type 2 gives 23, so type must be 0, 1 or 2: type 3 for key 7 would
     * give 24, the code of key 8 slot 0. The PendingIntent must match the one the alarm was set
     * with (same service, same code) for cancel to find it, and the food needs a non-null primary
     * key.
     */
    public void cancelExpirationAlarm(Food food, int type) {
        Intent intent = new Intent(getInstance(), ExpirationRemindService.class);
        PendingIntent pendingIntent = PendingIntent
                .getService(getInstance(), food.getPrimaryKey().intValue() * 3 + type, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getInstance().getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    /**
     * Cancels all three alarm slots, 0 to 2, of each food in the list.
     */
    public void cancelExpirationAlarms(List<Food> foodList) {
        for (Food food : foodList) {
            cancelExpirationAlarm(food, 0);
            cancelExpirationAlarm(food, 1);
            cancelExpirationAlarm(food, 2);
        }
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install needs the base context, so it follows super.attachBaseContext, and it
        // runs before onCreate so classes in secondary dex files can be loaded there.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Cancels every alarm slot of every food in every group the repository lists; onUserLogout
     * relies on it running before the food data is cleared.
     */
    public void initShareSdk() {
        List<? extends List<Food>> foodGroups = dataManager.listFoodGroups();
        for (List<Food> foodGroup : foodGroups) {
            cancelExpirationAlarms(foodGroup);
        }
    }

    public void initNotificationChannel() {

    }

    /**
     * Returns the cached session when one exists; otherwise opens the fridge database the same way
     * initSkin does and caches the result.
     */
    public DaoSession initGreenDao() {
        if (daoSession2 != null) {
            return daoSession2;
        }
        FridgeOpenHelper openHelper = new FridgeOpenHelper(this, "fridge", null);
        DaoMaster daoMaster = new DaoMaster(openHelper.getWritableDatabase());
        daoSession2 = daoMaster.newDaoSession();
        return daoSession2;
    }

    /**
     * Returns the mall application set by ARouter; it is null before ARouter's inject has run in
     * onCreate.
     */
    public IApplication initRouter() {
        return mallApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Setup runs only in the process whose name equals the package name, or whose name can't
        // be read.
        String processName = AppUtils.getProcessName(android.os.Process.myPid());
        if (processName == null || processName.equals(getPackageName())) {
            // Sets mallApplication, which the next lines dereference, so this call must come
            // first.
            ARouter.getInstance().inject(this);
            // The mall module receives the shared component before it builds its own components.
            mallApplication.setAppComponent(getAppComponent());
            mallApplication.initComponents();
            // The app's graph is built from the mall repository, which must be a MallComponent for
            // the cast to succeed.
            appComponent2 = AppComponentImpl.builder().setMallComponent((MallComponent) mallApplication.getRepository()).build();
            // Fills the @Inject fields, among them dataManager, which the login and logout
            // handlers use.
            appComponent2.inject(this);
            initSkin();
            // A session left over from an earlier run gets the device info and remote-control
            // steps of onUserLogin, but no group refresh or alias update.
            if (coreComponent.isLoggedIn()) {
                initGlide();
                startRemoteControl();
            }
            initCrashReport();
            // These subscriptions are neither stored nor disposed, so they last as long as the
            // process.
            RxBus.getInstance().toObservable(UserInfoHolder.class).subscribe(this::onUserLogin);
            RxBus.getInstance().toObservable(EmptyHolder.class).subscribe(this::onUserLogout);
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityResumed(Activity activity) {
                    // Keeps the last resumed activity as the top one in TopActivityHelper.
                    TopActivityHelper.getInstance().setActivity(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {

                }
            });
        }

    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return serviceInjector;
    }
}
