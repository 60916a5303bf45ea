/*
 * Application class for the mall module. In the main process it builds the mall Dagger component
 * and injects itself; in every process it then starts JPush, registers for push callbacks and
 * tracks the resumed activity. The injected dispatching injectors are handed out by
 * activityInjector and serviceInjector, so they stay null until onCreate has run injection.
 */
package com.sysato.mall.debug;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sysato.common.base.BaseApplication;
import com.sysato.common.receiver.PushListener;
import com.sysato.common.receiver.PushManager;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.TopActivityHelper;
import com.sysato.mall.core.push.PushNotificationHandler;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;

public class MallModuleApp extends BaseApplication implements PushListener,
		HasActivityInjector, HasServiceInjector {

	@Inject
	DispatchingAndroidInjector<Activity> activityInjectorField;

	@Inject
	DispatchingAndroidInjector<Service> serviceInjectorField;

	@Inject
	PushNotificationHandler mallRepository;

	private MallComponent appComponent3;

	@Override
	public void onCustomMessage(CustomMessage message) {

	}

	@Override
	public void onNotificationArrived(NotificationMessage message) {

	}

	@Override
	public AndroidInjector<Activity> activityInjector() {
		return activityInjectorField;
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MultiDex.install(this);
	}

	@Override
	public void onNotificationDismissed(NotificationMessage message) {

	}

	@Override
	public void onNotificationOpened(NotificationMessage message) {

	}

	@Override
	public void onCreate() {
		super.onCreate();

		// A null process name is treated as the main process, so setup still runs when the name
		// cannot be resolved.
		String processName = AppUtils.getProcessName(Process.myPid());
		// Only the main process sets up routing and injection
		if (processName == null || processName.equals(getPackageName())) {

			ARouter.getInstance().inject(this);

			// The dependency comes from the inherited appComponent field; Dagger's build fails if
			// no dependency component was set.
			appComponent3 = MallAppComponent.newBuilder()
					.appComponent(appComponent)
					.build();

			appComponent3.inject3(this);

			// The login check runs after injection and only inside the main-process branch.
			if (coreComponent.isLoggedIn()) {
				initShareSdk();
			}
		}

		// JPush setup and listener registration sit outside the process check, so they run in
		// every process of the app.
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);

		PushManager.getInstance().addListener(this);

		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

			}

			@Override
			public void onActivityDestroyed(Activity activity) {

			}

			@Override
			public void onActivityPaused(Activity activity) {
			}

			// Only the resume callback does any work: it records each resumed activity as the
			// current top activity.
			@Override
			public void onActivityResumed(Activity activity) {
				//获取到现在运行中的activity
				TopActivityHelper.getInstance().setActivity(activity);
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

			}

			@Override
			public void onActivityStarted(Activity activity) {
			}

			@Override
			public void onActivityStopped(Activity activity) {
			}
		});
	}

	@Override
	public AndroidInjector<Service> serviceInjector() {
		return serviceInjectorField;
	}

	public void initShareSdk() {
	}
}
