/*
 * Keeps a process-wide weak reference to an Activity that callers register and later read back. It
 * also offers a static check of whether an Activity's class is the top activity of the most recent
 * running task, as reported by ActivityManager. The weak reference lets the registered Activity be
 * garbage collected, so getActivity returns null once it is gone or if none was ever set.
 */
package com.sysato.common.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 当前Activity帮助类
 */

public class TopActivityHelper {

    private static TopActivityHelper instance = new TopActivityHelper();

    private WeakReference<Activity> activityRef;

    private TopActivityHelper() {
    }

    public static TopActivityHelper getInstance() {
        return instance;
    }

    /**
     * A match compares class names only, so any instance of the same Activity class counts; a null
     * activity or empty name yields false.
     */
    private static boolean isTopActivity(Activity activity, String activityName) {
        if (activity != null && !TextUtils.isEmpty(activityName)) {
            ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
            if (runningTaskInfos != null && runningTaskInfos.size() > 0 && activityName.equals(runningTaskInfos.get(0).topActivity.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 如果当前Activity在栈顶，则表示该Activity当前正在显示
     */
    public static boolean isCurrentActivity(Activity activity) {
        // The activity must be non-null, since getClass is called before the null check in
        // isTopActivity.
        String activityName = activity.getClass().getName();
        return isTopActivity(activity, activityName);
    }

    public void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

}
