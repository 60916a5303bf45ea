/*
 * Tests that RefreshDataService pulls data from the local HostApp backend into the app's greenDAO
 * database, and checks when the service starts and stops. Each test first logs in as a freshly
 * registered account. It then creates foods or shopping items through direct HTTP posts, as
 * another device would, starts the service with an intent action, and polls the database until the
 * rows appear. The delayed test swaps RxJava's computation scheduler for a TestScheduler so it can
 * step through the start delay and the repeat period. tearDown undoes that swap after every test.
 */
package com.sysato.icebox.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.peiqifresh.icebox.greendao.DaoSession;
import com.sysato.common.base.BaseApplication;
import com.sysato.common.bus.RxBus;
import com.sysato.icebox.app.App;
import com.sysato.icebox.core.bean.Food;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.core.bean.ShoppingListDetail;
import com.sysato.icebox.core.holder.ClassifyRefreshEvent;
import com.sysato.icebox.ui.activity.PhoneMainActivity;
import com.sysato.icebox.ui.activity.SplashActivity;
import com.sysato.icebox.util.CollectionUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.host.HostApp;

/** The background sync: on demand, after a start delay and every 10 minutes; started by the main screen. */
@RunWith(RobolectricTestRunner.class)
public class RefreshDataServiceTest {
    /** The built-in classify 鸡蛋 (shelf life 5 days). */
    private static final String EGG = "121001";

    @After
    public void tearDown() {
        // Without this reset, the TestScheduler installed by the delayed-refresh test would keep
        // driving computation timers in later tests, and their timers would never fire.
        RxJavaPlugins.reset();
    }

    private static DaoSession db() {
        // Every helper reads through the session the App hands out, so the test sees the same
        // tables the service writes.
        return ((App) RuntimeEnvironment.getApplication()).initGreenDao();
    }

    private static boolean hasFood(String name) {
        // This is a linear scan over all foods, matched by exact name; the nanoTime suffix from
        // addFoodElsewhere makes the match specific to one test's food.
        for (Food food : db().getFoodDao().loadAll()) if (name.equals(food.getName())) return true;
        return false;
    }

    private static boolean hasShoppingItem(String name) {
        for (ShoppingListDetail d : db().getShoppingListDetailDao().loadAll()) if (name.equals(d.getFoodName())) return true;
        return false;
    }

    /** Another device's request to the server (with the logged-in account's session when there is one). */
    private static void post(String path, FormBody form) {
        // The request goes straight to the backend's loopback port rather than through the app, so
        // the new data exists only on the server until the service syncs it.
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:" + HostApp.backend().getPort() + path).post(form);
        // Registration runs before any login, so the header is attached only when an auth info
        // exists; otherwise the post goes out without a session.
        if (TestSupport.repository().getUserAuthInfo() != null) {
            request.header("Authorization", TestSupport.repository().getUserAuthInfo().getAuthHeader());
        }
        // Any status other than 200 fails the test here; an IOException is rethrown as an
        // AssertionError so that callers need no throws clause.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            assertEquals(200, response.code());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String addFoodElsewhere() {
        // The nanoTime suffix keeps repeated runs from finding an egg that an earlier test or call
        // added.
        String name = "鸡蛋" + System.nanoTime();
        post("/apis/p/fridge/good/add", new FormBody.Builder().add("goodType", EGG).add("goodName", name).build());
        return name;
    }

    /** Logs in as a new account (registered from another device), so no other test sees its data. */
    private static void loginAsNewAccount() {
        // The mobile is 137 followed by eight zero-padded digits, for example nextInt 4521 gives
        // 13700004521, always 11 digits.
        String mobile = "137" + String.format("%08d", new Random().nextInt(100_000_000));
        post("/user/register", new FormBody.Builder().add("telephone", mobile).add("password", "abc12345").build());
        TestSupport.login(mobile, "abc12345");
    }

    /** The app's first run (splash, consent) seeds the food classifies the food lists are grouped by. */
    private static void firstRunAndLogin() {
        // Consent must be given on the splash dialog before the built-in classifies exist; the
        // wait allows up to 20000 ms for the splash to finish.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.dialogOf(splash).findViewById(R.id.bt_positive).performClick();
        TestSupport.until(splash::isFinishing, 20000);
        loginAsNewAccount();
    }

    private static ServiceController<RefreshDataService> start(String action) {
        // create() then startCommand(0, 1) runs onCreate and a single onStartCommand with start id
        // 1, which is the path a real startService takes.
        return Robolectric.buildService(RefreshDataService.class,
                new Intent(RuntimeEnvironment.getApplication(), RefreshDataService.class).setAction(action))
                .create().startCommand(0, 1);
    }

    @Test
    public void onDemandRefreshSyncsFoodsShoppingListGroupsAndSetsAlarms() {
        firstRunAndLogin();
        String food = addFoodElsewhere();
        String item = "牛奶" + System.nanoTime();
        post("/apis/p/shopping/create", new FormBody.Builder().add("goodName", item).add("goodCount", "2").build());
        // a classify of the user's own, not yet on the server, with its icon
        String account = TestSupport.repository().getAccount();
        // Local id 121099 is reused below to derive the icon path and to reload the row after the
        // sync.
        FoodClassify own = new FoodClassify(121099L, "鹌鹑蛋", 9, 3, 12100L, 0L, false, account);
        db().getFoodClassifyDao().insert(own);
        File icon = new File(CollectionUtils.buildIconPath(CollectionUtils.getParentDir(121099L), "鹌鹑蛋", account));
        icon.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(icon)) {
            // Only the four-byte PNG signature is written; this is enough for the icon file to
            // exist on disk when the service looks for it.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        AtomicBoolean classifiesRefreshed = new AtomicBoolean();
        // The subscription is made before the service starts so that a ClassifyRefreshEvent posted
        // during the first sync is not missed.
        RxBus.getInstance().toObservable(ClassifyRefreshEvent.class).subscribe(e -> classifiesRefreshed.set(true));

        ServiceController<RefreshDataService> service = start(RefreshDataService.ACTION_REFRESH_IMMEDIATELY);
        // All three conditions must hold together, so the wait ends only after the foods, the
        // shopping list and the classifies have all synced.
        TestSupport.until(() -> hasFood(food) && hasShoppingItem(item) && classifiesRefreshed.get(), 20000);
        assertFalse(db().getUserGroupDao().loadAll().isEmpty());
        // detachAll clears greenDAO's identity scope, so the load below reads the row the service
        // updated instead of the cached object inserted above.
        db().getFoodClassifyDao().detachAll();
        assertTrue(db().getFoodClassifyDao().load(121099L).getServerId() != 0);
        // reminder slot 0 (1 day before, 9:00) for the new food: 4 days ahead
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        // Egg shelf life is 5 days, so the day-before slot falls on day 4 at 9:00; even at 23:59
        // today that is more than 3 days away, which makes the lower bound independent of the
        // clock.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3));
        service.destroy();
    }

    @Test
    public void delayedRefreshStartsAfterThreeSecondsAndRepeatsEveryTenMinutes() {
        // Login comes before the scheduler swap so that the login's own timers run on the real
        // computation scheduler.
        firstRunAndLogin();
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        String first = addFoodElsewhere();
        ServiceController<RefreshDataService> service = start(RefreshDataService.ACTION_REFRESH_DELAY);
        // After 2 of the 3 delay seconds, and with the main looper idled, nothing may have been
        // fetched yet.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        TestSupport.idle(1000);
        assertFalse(hasFood(first));
        // This is the third second: the first refresh is due.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        TestSupport.until(() -> hasFood(first), 20000);

        String second = addFoodElsewhere();
        // The period counts from the first run at 3 s, so 9 more minutes (9 m 03 s) is still
        // early, and the extra minute reaches the 10 m 03 s run.
        clock.advanceTimeBy(9, TimeUnit.MINUTES);
        TestSupport.idle(1000);
        assertFalse(hasFood(second));
        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        TestSupport.until(() -> hasFood(second), 20000);
        service.destroy();
    }

    @Test
    public void logoutStopsTheService() {
        loginAsNewAccount();
        ServiceController<RefreshDataService> service = start(RefreshDataService.ACTION_REFRESH_DELAY);
        BaseApplication.getInstance().logout();
        // Logout alone, with no call on the service, must make the service stop itself.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
    }

    @Test
    public void mainScreenStartsTheSyncOnlyWhenLoggedIn() {
        // The first screen is built while logged out, so no refresh start is expected.
        Robolectric.buildActivity(PhoneMainActivity.class).setup();
        assertFalse(startedRefresh());
        loginAsNewAccount();
        Robolectric.buildActivity(PhoneMainActivity.class).setup();
        assertTrue(startedRefresh());
    }

    private static boolean startedRefresh() {
        boolean found = false;
        // The loop drains every queued started-service intent, and |= keeps it going after a
        // match, so the second check sees only the starts made by the second screen.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            found |= RefreshDataService.class.getName().equals(i.getComponent().getClassName())
                    && RefreshDataService.ACTION_REFRESH_DELAY.equals(i.getAction());
        }
        return found;
    }
}
