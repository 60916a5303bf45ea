/*
 * Runs one expiry reminder from scheduling to shutdown. It seeds a food category and one food in
 * the app database and unzips the bundled icons. Then it uses IceboxSettingsActivity to set
 * reminder slot 0 to two days, which schedules an alarm. Firing that alarm yields the start
 * intent, and the service is built with it while an RxBus subscriber collects posted FoodHolder
 * events. The test checks the expired-food list, the bus event, the notification keyed by the
 * food's row id and the reminder dialog, whose positive button stops the service.
 */
package com.sysato.icebox.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.RingtoneManager;
import android.widget.EditText;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.common.bus.RxBus;
import com.sysato.icebox.app.App;
import com.sysato.icebox.app.Constants;
import com.sysato.icebox.core.bean.Food;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.core.data2.FoodRepository;
import com.sysato.icebox.core.holder.FoodHolder;
import com.sysato.icebox.ui.activity.IceboxSettingsActivity;
import com.sysato.icebox.ui.activity.PhoneMainActivity;
import com.sysato.icebox.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * An expiry alarm fires: the food is recorded and announced with its icon, and closing the reminder
 * stops the service. Native graphics, as the start command runs the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExpirationRemindServiceTest {

    @Test
    public void firedAlarmRecordsNotifiesAndStopsWhenReminderCloses() throws Exception {
        Application app = App.getInstance();
        // The device's alarm tone, which the reminder plays.
        ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        ((App) app).initGreenDao().getClassifyDao().insertOrReplace(new FoodClassify(1L, "肉蛋生鲜", 3, 0, 0, -1, true, ""));
        // The bundled icons, unzipped as the app does on its first start; the food carries its icon's path.
        CollectionUtils.unzip(app.getAssets().open("classifyIcon.zip"), Constants.PICTURE_DIR);
        // The key returned here is the food's row id. It is compared with the expired list and
        // used as the notification id.
        long key = new FoodRepository().insertFood(new Food(120001, 0, "猪肉", "", 3, 2, 12000, System.currentTimeMillis(),
                CollectionUtils.buildIconPath("肉蛋生鲜", "猪肉", ""), null));

        // The reminder slot 0 set to 2 days before expiry schedules the food's alarm.
        IceboxSettingsActivity activity = Robolectric.buildActivity(IceboxSettingsActivity.class).setup().get();
        activity.findViewById(R.id.fl_countdown_reminder).performClick();
        TestSupport.idle(300);
        // The activity's own fl_countdown_reminder opened the fragment tagged timeSettings. The
        // second click goes to the view with the same id inside that fragment, which opens the
        // picker.
        activity.getSupportFragmentManager().findFragmentByTag("timeSettings").getView().findViewById(R.id.fl_countdown_reminder).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((EditText) picker.findViewById(R.id.et_shelf_life)).setText("2");
        picker.findViewById(R.id.bt_confirm).performClick();
        TestSupport.idle(300);

        // The alarm goes off and starts the service with the intent it was scheduled with.
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // Fires the next scheduled alarm, which should be the one the settings change created. The
        // service it starts is read back from the application.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ExpirationRemindService.class.getName(), started.getComponent().getClassName());
        List<FoodHolder> posted = new ArrayList<>();
        // Subscribing before the service starts makes sure the FoodHolder it posts is captured.
        RxBus.getInstance().toObservable(FoodHolder.class).subscribe(posted::add);
        // Building the service with the alarm's own intent gives it the same extras it would get
        // on a device. startCommand passes flags 0 and start id 1.
        ServiceController<ExpirationRemindService> service = Robolectric.buildService(ExpirationRemindService.class, started).create().startCommand(0, 1);
        TestSupport.idle(200);

        assertEquals(Long.valueOf(key), new FoodRepository().listExpiredFoods().get(0).getId());
        assertEquals("猪肉", posted.get(0).getFood().getName());
        // The notification is looked up under the row id narrowed to int.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification((int) key);
        assertEquals("食材过期提醒", shadowOf(notification).getContentTitle());
        // A large icon is present only if the food's icon file was found among the unzipped icons.
        assertNotNull(notification.getLargeIcon());
        // Tapping the notification opens PhoneMainActivity.
        assertEquals(PhoneMainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        Dialog reminder = ShadowDialog.getLatestDialog();
        assertTrue(reminder.isShowing());
        // The service keeps running while the reminder is open and stops itself once it is closed.
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        reminder.findViewById(R.id.bt_positive).performClick();
        TestSupport.idle(200);
        assertFalse(reminder.isShowing());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
