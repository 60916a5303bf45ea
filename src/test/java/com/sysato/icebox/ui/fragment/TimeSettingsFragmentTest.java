/*
 * Exercises the expiry reminder screen, whose slots 0 to 2 each hold a number of days before
 * expiry and a time. Before each test one classify and one food created now are stored, and the
 * reminder screen is opened; pick then fills a slot through its dialog. The checks read slot
 * settings back from SharedPreferencesSettings and scheduled alarms from the shadow AlarmManager,
 * keyed by PendingIntent request code, where slot n of the food uses key * 3 + n. One test logs
 * in, uploads a slot value, overwrites it locally and waits for the reopened screen to load the
 * server's value back.
 */
package com.sysato.icebox.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.common.base.BaseApplication;
import com.sysato.icebox.app.App;
import com.sysato.icebox.core.bean.Food;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.core.data2.FoodRepository;
import com.sysato.icebox.core.food.SharedPreferencesSettings;
import com.sysato.icebox.service.ExpirationRemindService;
import com.sysato.icebox.ui.activity.IceboxSettingsActivity;
import com.sysato.icebox.util.CollectionUtils;
import com.sysato.icebox.util.FoodCodec;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings hub → expiry reminders: up to three slots, each scheduling every stored food's alarm. */
@RunWith(RobolectricTestRunner.class)
public class TimeSettingsFragmentTest {
    /**
     * Primary key returned by insertFood; the expected request codes are derived from it.
     */
    private long key;
    /**
     * Creation time of the stored food; together with the shelf life it is the base from which the
     * expected trigger times are computed.
     */
    private long created;
    private View screen;

    @Before
    public void storeFoodAndOpenReminders() {
        ((App) App.getInstance()).initGreenDao().getClassifyDao()
                .insertOrReplace(new FoodClassify(1L, "肉蛋生鲜", 3, 0, 0, -1, true, ""));
        created = System.currentTimeMillis();
        // The 30 given here is the same value passed to getRemindTime as the shelf life when the
        // expected trigger times are computed below.
        key = new FoodRepository().insertFood(new Food(120001, 0, "猪肉", "", 30, 2, 12000, created, null, null));
        screen = openReminders();
    }

    private static View openReminders() {
        IceboxSettingsActivity activity = Robolectric.buildActivity(IceboxSettingsActivity.class).setup().get();
        activity.findViewById(R.id.fl_countdown_reminder).performClick();
        TestSupport.idle(300);
        // The reminder fragment is looked up by its tag once the 300 ms idle has let the
        // transaction complete.
        return activity.getSupportFragmentManager().findFragmentByTag("timeSettings").getView();
    }

    /** Opens a slot's picker, types the days before expiry and confirms; returns the picker dialog. */
    private Dialog pick(int row, String days) {
        // Each slot row opens the same kind of days dialog; the 100 ms idle lets it appear before
        // it is taken as the latest dialog.
        screen.findViewById(row).performClick();
        TestSupport.idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_shelf_life)).setText(days);
        dialog.findViewById(R.id.bt_confirm).performClick();
        TestSupport.idle(300);
        return dialog;
    }

    /** Scheduled alarms by request code. */
    private static Map<Integer, ScheduledAlarm> alarms() {
        Map<Integer, ScheduledAlarm> byCode = new HashMap<>();
        for (ScheduledAlarm alarm : shadowOf(App.getInstance().getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            // Keyed by the PendingIntent's request code; if two alarms share a code, the one
            // listed later replaces the earlier.
            byCode.put(shadowOf(alarm.operation).getRequestCode(), alarm);
        }
        return byCode;
    }

    @Test
    public void addedSlotIsStoredAndSchedulesTheFoodsAlarms() {
        pick(R.id.fl_countdown_reminder_add_1, "3");

        TextView row = screen.findViewById(R.id.tv_countdown_reminder_1);
        assertEquals(View.VISIBLE, row.getVisibility());
        // A newly added slot gets 0:00 as its time, which shows in the row text and in the stored
        // setting.
        assertEquals("到期前3天 0:00 提醒", row.getText().toString());
        assertEquals(3, new SharedPreferencesSettings().getCountDownDay(1));
        assertEquals("0:00", new SharedPreferencesSettings().getCountDownTime(1));

        Map<Integer, ScheduledAlarm> alarms = alarms();
        // Request code = key * 3 + slot: for key 1, slot 1 is 4, while slot 0 is 3 and slot 2 is
        // 5. The long key is cast to int before multiplying.
        ScheduledAlarm slot1 = alarms.get((int) key * 3 + 1);
        assertNotNull(slot1);
        assertEquals(AlarmManager.RTC_WAKEUP, slot1.type);
        // Expected trigger: getRemindTime with the creation time, the 30-day shelf life, 3 days
        // before and 0:00, matching the slot just set.
        assertEquals(CollectionUtils.getRemindTime(created, 30, 3, 0, 0), slot1.triggerAtTime);
        Intent intent = shadowOf(slot1.operation).getSavedIntent();
        assertEquals(ExpirationRemindService.class.getName(), intent.getComponent().getClassName());
        // The food travels in the intent as marshalled bytes under alarm_food; unmarshalling them
        // with Food's CREATOR recovers its primary key.
        Food food = FoodCodec.unmarshall(intent.getByteArrayExtra("alarm_food"), Food.getCREATOR());
        assertEquals(Long.valueOf(key), food.getPrimaryKey());
        // Slot 0 (default: 1 day before, 9:00) is scheduled with the others.
        assertEquals(CollectionUtils.getRemindTime(created, 30, 1, 9, 0), alarms.get((int) key * 3).triggerAtTime);
    }

    @Test
    public void removedSlotCancelsItsAlarmsOnly() {
        pick(R.id.fl_countdown_reminder_add_2, "5");
        // Adding slot 2 schedules an alarm at key * 3 + 2 before the delete is tried.
        assertTrue(alarms().containsKey((int) key * 3 + 2));

        screen.findViewById(R.id.ib_countdown_delete_2).performClick();
        TestSupport.idle(200);

        // Deleting slot 2 cancels only that code; slot 0's alarm at key * 3 stays scheduled.
        assertFalse(alarms().containsKey((int) key * 3 + 2));
        assertTrue(alarms().containsKey((int) key * 3));
        // A stored day count of 0 marks an empty slot, and the row shows its add icon again
        // instead of the reminder text.
        assertEquals(0, new SharedPreferencesSettings().getCountDownDay(2));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_add_reminder_2).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_countdown_reminder_2).getVisibility());
    }

    @Test
    public void loggedInSlotIsKeptOnTheServerAndLoadedBack() {
        TestSupport.login();
        // The screen from setup was opened before login, so it is reopened logged in for the
        // change to be uploaded.
        screen = openReminders();
        pick(R.id.fl_countdown_reminder, "2");
        // The upload has reached the server once the app's HTTP client is idle.
        okhttp3.Dispatcher http = ((okhttp3.OkHttpClient) BaseApplication.getInstance().getAppComponent().getRetrofit().callFactory()).dispatcher();
        TestSupport.until(() -> http.runningCallsCount() == 0, 15000);

        // A fresh install holds the defaults; opening the screen loads the account's slots.
        new SharedPreferencesSettings().setCountDownDay(0, 1);
        TextView row = openReminders().findViewById(R.id.tv_countdown_reminder_0);
        // The row is polled until it shows the server's 2 days with slot 0's default 9:00 time,
        // replacing the local value of 1 set just before.
        TestSupport.until(() -> "到期前2天 9:00 提醒".equals(row.getText().toString()), 15000);
        assertEquals(2, new SharedPreferencesSettings().getCountDownDay(0));
    }

    @Test
    public void zeroOrNonNumericDaysAreRefused() {
        Dialog dialog = pick(R.id.fl_countdown_reminder, "0");
        assertEquals("日期不能为0！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_shelf_life)).setText("abc");
        dialog.findViewById(R.id.bt_confirm).performClick();
        assertEquals("请输入合法的数字！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Slot 0 keeps its default of 1 day after both refusals.
        assertEquals(1, new SharedPreferencesSettings().getCountDownDay(0));
        // No alarm is scheduled here, neither by the refused inputs nor by the setup's insertFood.
        assertTrue(alarms().isEmpty());
    }
}
