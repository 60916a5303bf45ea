// Stand-in for skin-support's SkinAppCompatDelegateImpl: the AppCompat delegate of an activity that takes
// part in skinning. It keeps one AppCompat delegate per activity and records the activity so that a skin
// change (SkinCompatManager.loadSkin) reaches its views.
package android.support.v7.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class SkinAppCompatDelegateImpl {
    private static final Map<Activity, AppCompatDelegate> delegates = new WeakHashMap<>();

    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        AppCompatDelegate delegate = delegates.get(activity);
        if (delegate == null) delegates.put(activity, delegate = AppCompatDelegate.create(activity, callback));
        return delegate;
    }

    public static List<Activity> activities() {
        return new ArrayList<>(delegates.keySet());
    }
}
