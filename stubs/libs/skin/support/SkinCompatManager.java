// Stand-in for skin-support's SkinCompatManager, built-in strategy: a skin is a name, and a skinned colour
// resource "x" is replaced by the app's resource "x_<name>" when that exists (SkinCompatResources). The
// chosen name is kept in SharedPreferences; loading a skin re-applies it to every view that implements
// SkinCompatSupportable in the activities using SkinAppCompatDelegateImpl, and to their theme colours; each
// such activity also gets the skin when it is created.
package skin.support;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.app.SkinAppCompatDelegateImpl;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

public class SkinCompatManager {
    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;
    private static SkinCompatManager instance;
    private final Context context;
    private final SharedPreferences prefs;
    private boolean statusBarColorEnable = true, windowBackgroundEnable = true;

    private SkinCompatManager(Context context) {
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences("skin_support", Context.MODE_PRIVATE);
        if (this.context instanceof Application) {
            ((Application) this.context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, android.os.Bundle savedInstanceState) {
                    if (SkinAppCompatDelegateImpl.activities().contains(activity)) applySkin(activity);
                }

                @Override public void onActivityStarted(Activity activity) { }
                @Override public void onActivityResumed(Activity activity) { }
                @Override public void onActivityPaused(Activity activity) { }
                @Override public void onActivityStopped(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, android.os.Bundle outState) { }
                @Override public void onActivityDestroyed(Activity activity) { }
            });
        }
    }

    public static SkinCompatManager init(Context context) {
        if (instance == null) instance = new SkinCompatManager(context);
        return instance;
    }

    public static SkinCompatManager getInstance() {
        return instance;
    }

    public SkinCompatManager setSkinStatusBarColorEnable(boolean enable) {
        statusBarColorEnable = enable;
        return this;
    }

    public SkinCompatManager setSkinWindowBackgroundEnable(boolean enable) {
        windowBackgroundEnable = enable;
        return this;
    }

    /** The skin in use; "" is the app's own look. */
    public String getCurSkinName() {
        return prefs.getString("skin-name", "");
    }

    /** Applies the skin kept from last time. */
    public void loadSkin() {
        applyToActivities();
    }

    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        if (listener != null) listener.onStart();
        if (strategy != SKIN_LOADER_STRATEGY_BUILD_IN) {
            if (listener != null) listener.onFailed("unsupported skin strategy " + strategy);
            return;
        }
        prefs.edit().putString("skin-name", skinName == null ? "" : skinName).apply();
        applyToActivities();
        if (listener != null) listener.onSuccess();
    }

    private void applyToActivities() {
        for (Activity activity : SkinAppCompatDelegateImpl.activities()) applySkin(activity);
    }

    /** Re-applies the current skin to one activity: status bar, window background (theme colours) and views. */
    public void applySkin(Activity activity) {
        int statusBar = statusBarColorEnable ? themeColorRes(activity, android.R.attr.statusBarColor) : 0;
        if (statusBar != 0) activity.getWindow().setStatusBarColor(SkinCompatResources.getColor(activity, statusBar));
        int background = windowBackgroundEnable ? themeColorRes(activity, android.R.attr.windowBackground) : 0;
        if (background != 0) activity.getWindow().getDecorView().setBackgroundColor(SkinCompatResources.getColor(activity, background));
        applySkin(activity.getWindow().getDecorView());
    }

    private static int themeColorRes(Activity activity, int attr) {
        TypedValue value = new TypedValue();
        if (!activity.getTheme().resolveAttribute(attr, value, true) || value.resourceId == 0) return 0;
        return "color".equals(activity.getResources().getResourceTypeName(value.resourceId)) ? value.resourceId : 0;
    }

    private static void applySkin(View view) {
        if (view instanceof SkinCompatSupportable) ((SkinCompatSupportable) view).applySkin();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) applySkin(group.getChildAt(i));
        }
    }

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }
}
