/*
 * Application subclass that sets up process-wide services and offers login-state helpers to the
 * rest of the app. onCreate does this setup only in the main process. It records the singleton,
 * opens the greenDAO session, builds the Dagger component and injects the UserRepository. It then
 * initializes routing, crash reporting, image loading, skins, the notification channel and the
 * share SDK. Auth info is saved, read and cleared through the repository, branching on its
 * merchant-login flag. The test host stored there rewrites URLs, including the crash-report
 * endpoint.
 */
package com.sysato.common.base;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentCallbacks2;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.peiqifresh.base.greendao.UserInfoDaoMaster;
import com.peiqifresh.base.greendao.UserInfoSession;
import com.sysato.common.R;
import com.sysato.common.bus.Router;
import com.sysato.common.bus.RxBus;
import com.sysato.common.core.UserRepository;
import com.sysato.common.core.bean.UserAuthInfo;
import com.sysato.common.core.event.EmptyHolder;
import com.sysato.common.di.component.AppComponent;
import com.sysato.common.di.component.DaggerAppComponent;
import com.sysato.common.di.module.AppModule;
import com.sysato.common.ui.activity.DirectLoginActivity;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.Logger;
import com.sysato.common.util.NotificationConstants;
import com.sysato.common.util.TopActivityHelper;
import com.tencent.bugly.crashreport.CrashReport;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import me.jessyan.autosize.AutoSizeConfig;
import okhttp3.HttpUrl;

import skin.support.SkinCompatManager;

public class BaseApplication extends Application {

    /**
     * Set only by onCreate in the main process, so getInstance returns null before that point and
     * in any other process.
     */
    private static BaseApplication instance;
    public AppComponent appComponent;

    @Inject
    protected UserRepository coreComponent;

    /**
     * Created lazily on the "base" database by either initGreenDao or getDaoSession, whichever
     * runs first.
     */
    private UserInfoSession daoSession;

    public static synchronized BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        final String packageName = getPackageName();
        final String processName = AppUtils.getProcessName(android.os.Process.myPid());
        // A null process name counts as the main process; a process named like <package>:suffix
        // fails the equals check and skips all setup below.
        if (processName == null || processName.equals(packageName)) {
            instance = this;
            initGreenDao();
            appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
            // Injection must come before initCrashReport, which reaches coreComponent through
            // toTestHost and getLoginMerchant; moving it later would make that call throw
            // NullPointerException.
            appComponent.inject(this);
            // Scales layouts by screen width, measured on the full device size.
            AutoSizeConfig.getInstance().setUseDeviceSize(true)
                    .setBaseOnWidth(true);

            initRouter();
            initCrashReport();
            initPlaceholder();
            initGlide();
            initSkin();
            initNotificationChannel();
            initShareSdk();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // UI_HIDDEN means no UI is visible, so the whole memory cache is dropped; trimMemory then
        // still applies the trim for the given level.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);
    }

    /**
     * Writes the merchant ("real") auth slot while merchant login is on, else the user slot;
     * getUserAuthInfo reads by the same flag, so it must not change between save and read.
     */
    public void saveUserAuthInfo(UserAuthInfo info) {
        if (coreComponent.isLoginMerchant()) {
            coreComponent.saveRealAuthInfo(info);
        } else {
            coreComponent.saveUserAuthInfo(info);
        }
    }

    /**
     * Shows the message and opens the login page on the main thread
     */
    public void showLoginMessage(String message) {
        // Returns at once; the toast and the redirect run later on the main thread.
        AndroidSchedulers.mainThread().scheduleDirect(() -> redirectToLogin(message));
    }

    private void redirectToLogin(String message) {

        // Does nothing when the login activity is already on top, so repeated calls do not open
        // another login page over it.
        if (TopActivityHelper.getInstance().getActivity() != null && TopActivityHelper.getInstance().getActivity() instanceof DirectLoginActivity) {
            return;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        Router.navigate(Router.loginPath);
    }

    /**
     * In the main process this returns the session from initGreenDao; in other processes, where
     * onCreate skipped that, the first call creates it.
     */
    public UserInfoSession getDaoSession() {
        if (daoSession != null) {
            return daoSession;
        }
        AppDatabaseHelper helper = new AppDatabaseHelper(this, "base", null);
        daoSession = new UserInfoDaoMaster(helper.getWritableDatabase()).createSession();
        return daoSession;
    }

    /**
     * Builds a component on demand when onCreate did not, but this path never calls inject, so
     * coreComponent stays unset there.
     */
    public AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(this))
                    .build();
        }

        return appComponent;
    }

    public String getAccessToken() {
        return coreComponent.getLoginToken();
    }

    public UserAuthInfo getUserAuthInfo() {
        if (coreComponent.isLoginMerchant()) {
            return coreComponent.getRealAuthInfo();
        }
        return coreComponent.getUserAuthInfo();
    }

    /**
     * Merchant logout clears only the real auth info and the flag, leaving the user's token and
     * credentials in place. User logout clears the token, user info, account, password, status and
     * auth info, then posts an EmptyHolder on the bus.
     */
    public void logout() {
        if (coreComponent.isLoginMerchant()) {
            coreComponent.clearRealAuthInfo();
            coreComponent.setLoginMerchant(false);
        } else {
            coreComponent.setLoginToken("");
            coreComponent.clearUserInfo();
            coreComponent.setAccount("");
            coreComponent.setPassword("");
            coreComponent.setLoginStatus(false);
            coreComponent.clearUserAuthInfo();
            RxBus.getInstance().post(new EmptyHolder());
        }
    }

    public boolean isLoggedIn() {
        return coreComponent.isLoginMerchant();
    }

    public String getLoginMerchant() {
        return coreComponent.getTestEnvHost();
    }

    /**
     * With the test host set ("host" or "host:port", port 8086 by default), the same URL over http
     * on that host, where the shop's "https://www.shop.example/apis/" endpoints sit at the root;
     * otherwise the URL itself.
     */
    public HttpUrl toTestHost(HttpUrl url) {
        String testHost = getLoginMerchant();
        if (TextUtils.isEmpty(testHost)) {
            return url;
        }
        // E.g. "devbox:9000" splits into host devbox and port 9000, while "devbox" alone gets port
        // 8086; a non-numeric port makes parseInt throw NumberFormatException.
        String[] hostPort = testHost.trim().split(":");
        HttpUrl.Builder target = url.newBuilder().scheme("http").host(hostPort[0])
                .port(hostPort.length > 1 ? Integer.parseInt(hostPort[1]) : 8086);
        // E.g. the path /apis/goods/list becomes /goods/list, because the substring keeps the
        // slash after apis; other hosts keep their path unchanged.
        if (url.host().equals("www.shop.example") && url.encodedPath().startsWith("/apis/")) {
            target.encodedPath(url.encodedPath().substring("/apis".length()));
        }
        return target.build();
    }

    private void initGreenDao() {
        AppDatabaseHelper helper;
        // Skips creation when getDaoSession has already made the session.
        if (daoSession == null) {
            helper = new AppDatabaseHelper(this, "base", null);
            daoSession = new UserInfoDaoMaster(helper.getWritableDatabase()).createSession();
        }
    }

    private void initRouter() {
        ARouter.init(this);
    }

    private void initGlide() {
        ViewTarget.setTagId(R.id.glide_tag_id);
    }

    private void initPlaceholder() {
    }

    private void initCrashReport() {
        final String packageName = getApplicationContext().getPackageName();
        final String processName = AppUtils.getProcessName(android.os.Process.myPid());
        final CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        // Only the main process uploads reports.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        HttpUrl reportUrl = toTestHost(HttpUrl.get("https://android.bugly.qq.com/rqd/async"));
        // Without a test host the URL stays https and the default server is kept; a test host
        // always gives http, which is what this check detects.
        if (!reportUrl.isHttps()) {
            // The test-host setting also takes the crash reports.
            CrashReport.setServerUrl(reportUrl.toString());
        }
        // The false argument turns off the library's debug mode.
        CrashReport.initCrashReport(getApplicationContext(), AppConstants.BUGLY_APP_ID, false, strategy);
        CrashReport.setIsDevelopmentDevice(this, false);
    }

    private void initSkin() {
        // Loads the saved skin at startup, tinting the status bar but not the window background.
        SkinCompatManager.init(this)
                .setSkinStatusBarColorEnable(true)
                .setSkinWindowBackgroundEnable(false)
                .loadSkin();
    }

    private void initNotificationChannel() {
        // Notification channels exist only from Android 8.0 (API 26).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationConstants.createChannel(this, NotificationConstants.CHANNEL_ID, NotificationConstants.CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        }
    }

    private void initShareSdk() {
        // Reports the share SDK's privacy consent as granted; the callback only logs the outcome.
        MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void v) {
                Logger.log("initShareSdk onComplete");
            }

            @Override
            public void onFailure(Throwable t) {
                Logger.log("initShareSdk onFailure:" + t);
            }
        });
    }
}
