/*
 * Robolectric tests of the phone's main shell. They cover the five tabs, the message badge, and
 * the check for a newer app version published on the server reached through HostApp. A newer
 * release shows a NewestVersionPopup attached to the window's decor view. Its confirm button first
 * downloads the APK to AppConstants.APK_DOWNLOAD_PATH and then hands the file to the system
 * installer. Each update test sets the ActivityManager task list before opening the screen. Each
 * one also publishes release 1.1.15 with an empty file again in finally, so the next test starts
 * from the same published release.
 */
package com.sysato.icebox.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.peiqifresh.icebox.greendao.DaoSession;
import com.sysato.common.base.AppConstants;
import com.sysato.icebox.app.App;
import com.sysato.icebox.core.bean.GroupApplication;
import com.sysato.icebox.core.dao.ExpiredFood;
import com.sysato.icebox.ui.fragment.phone.PhoneInventoryMainFragment;
import com.sysato.icebox.ui.fragment.phone.PhoneShoppingListFragment;
import com.sysato.icebox.ui.widget.NewestVersionPopup;
import com.sysato.mall.ui.fragment.MallMainFragment;
import com.sysato.mall.ui.fragment.PhoneShoppingCartFragment;
import com.sysato.mall.ui.fragment.PhoneUserProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import stubs.host.HostApp;

/** The main shell: five tabs, the message badge, the app-update check and download. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhoneMainActivityTest {

    /**
     * Idling after the screen becomes visible lets the fragments and the start-up work settle.
     */
    private static PhoneMainActivity open() {
        PhoneMainActivity main = Robolectric.buildActivity(PhoneMainActivity.class).setup().visible().get();
        TestSupport.idle(300);
        return main;
    }

    /**
     * A depth-first search that returns the first TextView whose text matches exactly, or null
     * when none does. The loop condition includes the ViewGroup check, so leaf views skip the
     * loop.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The popup is a direct child of the decor view. A null result means no popup is showing,
     * which the tests use both to wait for the popup and to assert that it is absent.
     */
    private static NewestVersionPopup updatePopup(Activity a) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof NewestVersionPopup) {
                return (NewestVersionPopup) decor.getChildAt(i);
            }
        }
        return null;
    }

    /** Android reports the app's own task with this screen on top (Robolectric lists no tasks). */
    private static void onTop(Class<? extends Activity> screen) {
        // Builds a single task whose top activity is the given screen and installs it as the only
        // task on the shadow ActivityManager, so getRunningTasks reports it.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), screen);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    @Test
    public void fiveTabsShowTheirScreens() {
        PhoneMainActivity main = open();
        // getmViewPager is the navigation bar's own accessor for the pager.
        ViewPager pager = main.getNavigationBar().getmViewPager();
        Class<?>[] screens = {PhoneInventoryMainFragment.class, PhoneShoppingListFragment.class, MallMainFragment.class,
                PhoneShoppingCartFragment.class, PhoneUserProfileFragment.class};
        String[] titles = main.getResources().getStringArray(R.array.navigation_item_title);
        assertEquals(5, pager.getAdapter().getCount());
        // It opens on the shop home.
        assertEquals(2, pager.getCurrentItem());
        // Child 1 of the navigation bar is the row of tab buttons, found again in the skin tests'
        // tabBarColour.
        ViewGroup tabRow = (ViewGroup) main.getNavigationBar().getChildAt(1);
        for (int i = 0; i < titles.length; i++) {
            ((View) withText(tabRow, titles[i]).getParent().getParent()).performClick();
            TestSupport.idle(100);
            assertEquals(i, pager.getCurrentItem());
            // The isResumed check only holds if getItem returns the instance already attached,
            // rather than a new fragment.
            Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            assertEquals(screens[i], shown.getClass());
            assertTrue(shown.isResumed() && shown.getView().isShown());
        }
    }

    @Test
    public void badgeCountsUnreadExpiredFoodsAndPendingApplications() {
        DaoSession db = ((App) App.getInstance()).initGreenDao();
        // Three expired foods are added, two unread and one read.
        for (boolean read : new boolean[]{false, false, true}) {
            db.getExpiredFoodDao().insert(new ExpiredFood(null, System.currentTimeMillis(), read));
        }
        // Two group applications are added, with dispose results 0 and 1 and account names
        // 13900000000 and 13900000001.
        for (int result : new int[]{0, 1}) {
            GroupApplication application = new GroupApplication();
            application.setAccountName("1390000000" + result);
            application.setGroupCode("G1");
            application.setDisposeResult(result);
            db.getGroupApplicationDao().insert(application);
        }
        PhoneMainActivity main = open();
        Fragment profile = ((FragmentPagerAdapter) main.getNavigationBar().getmViewPager().getAdapter()).getItem(4);
        // The expected badge of 3 is the two unread foods plus one of the two applications. The
        // read food and the other application do not count.
        assertEquals(3, (int) ReflectionHelpers.getField(profile.getView().findViewById(R.id.mci_shopping_cart_count), "count"));
    }

    @Test
    public void newerVersionOffersUpdateDownloadsAndInstalls() throws Exception {
        // The downloaded file is compared with this body byte for byte, so any fixed content
        // works.
        byte[] apk = new byte[300_000];
        Arrays.fill(apk, (byte) 7);
        // A non-forced 1.2.0 release makes the screen offer an optional update.
        HostApp.backend().publishRelease("1.2.0", false, apk);
        onTop(PhoneMainActivity.class);
        // The app keeps the download path of the first test's storage (a constant); Android has one storage.
        ShadowEnvironment.setExternalStorageDirectory(new File(AppConstants.APK_DOWNLOAD_PATH).getParentFile().getParentFile().toPath());
        try {
            PhoneMainActivity main = open();
            // The update check runs asynchronously after start-up, so the test waits for the popup
            // to appear.
            TestSupport.until(() -> updatePopup(main) != null, 20000);
            NewestVersionPopup popup = updatePopup(main);
            TextView confirm = popup.findViewById(R.id.tv_confirm);
            // The first click starts the download. The same button later reads "立即安装", and a
            // second click installs.
            confirm.performClick();
            // contentEquals is used because getText returns a CharSequence, not a String.
            TestSupport.until(() -> "立即安装".contentEquals(confirm.getText()), 20000);
            assertTrue(confirm.isShown());
            assertEquals(100, ((ProgressBar) popup.findViewById(R.id.progress_bar)).getProgress());
            // The saved file must match the published bytes exactly.
            assertArrayEquals(apk, Files.readAllBytes(new File(AppConstants.APK_DOWNLOAD_PATH).toPath()));

            // Installing asks for the unknown-sources permission first, then hands the file to the installer.
            confirm.performClick();
            // The first intent asks for the unknown-sources setting, before any installer intent
            // is sent.
            Intent settings = shadowOf(main).getNextStartedActivity();
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
            shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
            // The permission is granted and the settings result is then delivered, as if the user
            // came back from the settings screen. The screen then sends the install intent.
            shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
            Intent install = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The APK is shared through a FileProvider content URI under this authority, with the
            // APK MIME type checked above.
            assertEquals("com.sysato.common.fileProvider", install.getData().getAuthority());
        } finally {
            HostApp.backend().publishRelease("1.1.15", false, new byte[0]);
        }
    }

    @Test
    public void forcedUpdateShowsOnlyItsOwnButton() {
        // A forced release shows only tv_force_confirm, and the optional tv_confirm stays hidden.
        HostApp.backend().publishRelease("1.2.0", true, new byte[1]);
        onTop(PhoneMainActivity.class);
        try {
            PhoneMainActivity main = open();
            TestSupport.until(() -> updatePopup(main) != null, 20000);
            NewestVersionPopup popup = updatePopup(main);
            assertTrue(popup.findViewById(R.id.tv_force_confirm).isShown());
            assertFalse(popup.findViewById(R.id.tv_confirm).isShown());
        } finally {
            HostApp.backend().publishRelease("1.1.15", false, new byte[0]);
        }
    }

    @Test
    public void olderVersionSaysNothing() {
        HostApp.backend().publishRelease("1.1.9", false, new byte[1]);
        onTop(PhoneMainActivity.class);
        try {
            PhoneMainActivity main = open();
            // The absence of a popup cannot be waited for, so the test idles for a fixed time and
            // then asserts that no popup appeared.
            TestSupport.idle(8000);
            assertNull(updatePopup(main));
        } finally {
            HostApp.backend().publishRelease("1.1.15", false, new byte[0]);
        }
    }
}
