package com.sysato.icebox.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.icebox.core.bean.Food;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.core.data2.FoodRepository;
import com.sysato.icebox.ui.fragment.FoodSpecificFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps the inventory tests share: first start, picking a food, reading an inventory list. */
public final class InventoryScreens {
    private InventoryScreens() {
    }

    /** First start as a person does it: splash, accept the protocol (this seeds the categories); returns the next screen's intent. */
    public static Intent firstStart() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.dialogOf(splash).findViewById(R.id.bt_positive).performClick();
        TestSupport.until(() -> shadowOf(splash).peekNextStartedActivity() != null, 20000);
        return shadowOf(splash).getNextStartedActivity();
    }

    /** First start on a phone, ending on the main screen's inventory tab. */
    public static PhoneMainActivity startPhone() {
        PhoneMainActivity main = Robolectric.buildActivity(PhoneMainActivity.class, firstStart()).setup().visible().get();
        TestSupport.idle(300);
        main.getNavigationBar().selectTab(0);
        TestSupport.idle(300);
        return main;
    }

    /** A tap, and the moment after it (ButterKnife ignores a second tap within the same moment). */
    public static void tap(View view) {
        view.performClick();
        TestSupport.idle(100);
    }

    /** Starts the activity the system would pick for the intent. */
    public static Activity open(Intent intent) {
        ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("nothing handles " + intent, ri);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(ri.activityInfo.name);
            return Robolectric.buildActivity(cls, new Intent(intent)).setup().visible().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** On the category screen: goes to the tab holding the food and taps it. */
    public static void tapFood(Activity specific, String name) {
        ViewPager pager = specific.findViewById(R.id.viewPager);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            TestSupport.idle(200);
            FoodSpecificFragment f = (FoodSpecificFragment) pager.getAdapter().instantiateItem(pager, page);
            List<FoodClassify> foods = f.getFoods();
            for (int i = 0; foods != null && i < foods.size(); i++) {
                if (name.equals(foods.get(i).getName())) {
                    RecyclerView grid = f.getView().findViewById(R.id.recyclerview_food_select);
                    grid.findViewHolderForAdapterPosition(i).itemView.performClick();
                    TestSupport.idle(200);
                    return;
                }
            }
        }
        fail("no food " + name);
    }

    /**
     * On the add screen the caller started with `addIntent`: taps the root tile and the food, and
     * confirms. When the caller waits for a result, the results travel back as the system would.
     */
    public static void addFood(Activity caller, Intent addIntent, int tileId, String name, boolean forResult) {
        Activity type = open(addIntent);
        tap(type.findViewById(tileId));
        Intent specIntent = shadowOf(type).getNextStartedActivity();
        Activity specific = open(specIntent);
        tapFood(specific, name);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        TestSupport.idle(300);
        assertTrue(specific.isFinishing());
        if (forResult) {
            shadowOf(type).receiveResult(specIntent, shadowOf(specific).getResultCode(), shadowOf(specific).getResultIntent());
            shadowOf(caller).receiveResult(addIntent, shadowOf(type).getResultCode(), shadowOf(type).getResultIntent());
        }
        TestSupport.idle(300);
    }

    /** What an inventory list shows: one "days:food,food" entry per row. */
    public static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            RecyclerView cells = row.findViewById(R.id.recyclerview_food_row);
            cells.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            cells.layout(0, 0, 900, 2000);
            StringBuilder s = new StringBuilder(((TextView) row.findViewById(R.id.tv_days)).getText() + ":");
            for (int j = 0; j < cells.getAdapter().getItemCount(); j++) {
                CharSequence food = ((TextView) cells.findViewHolderForAdapterPosition(j).itemView.findViewById(R.id.food_name)).getText();
                if (food.length() > 0) s.append(j > 0 ? "," : "").append(food);
            }
            out.add(s.toString());
        }
        return out;
    }

    /** The icon of a food in an inventory list. */
    public static View cell(RecyclerView list, int row, int index) {
        rows(list);
        RecyclerView cells = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.recyclerview_food_row);
        return cells.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.food_icon);
    }

    /** Holds a finger on the view for a second, then lifts it. */
    public static void longPress(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 1100, MotionEvent.ACTION_UP, 5, 5, 0));
        TestSupport.idle(300);
    }

    /** The foods the app has stored. */
    public static List<Food> stored() {
        List<Food> all = new ArrayList<>();
        for (LinkedList<Food> row : new FoodRepository().listFoodGroups()) all.addAll(row);
        return all;
    }

    /** Expiry alarms the app has set. */
    public static int alarms() {
        AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        return shadowOf(am).getScheduledAlarms().size();
    }
}
