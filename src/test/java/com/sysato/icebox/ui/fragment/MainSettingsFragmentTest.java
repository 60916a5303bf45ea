/*
 * Walks the settings hub inside the phone main screen. openSettings opens PhoneMainActivity
 * through the open helper from PhoneShoppingListFragmentTest, switches to tab 4, taps the settings
 * entry and asserts that a MainSettingsFragment is among the nested fragments. opened taps one
 * entry and returns the class name of the activity it started, or null if none was started. The
 * tests cover the entries while logged in, the login redirect for feedback without an account, the
 * update check and logout; closeOpened runs after each test.
 */
package com.sysato.icebox.ui.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.common.core.UserRepository;
import com.sysato.common.ui.activity.AboutUsActivity;
import com.sysato.common.ui.activity.AccountAndSecurityActivity;
import com.sysato.common.ui.activity.DirectLoginActivity;
import com.sysato.icebox.ui.activity.FeedbackActivity;
import com.sysato.icebox.ui.activity.FontSizeConfigActivity;
import com.sysato.icebox.ui.activity.PhoneMainActivity;
import com.sysato.icebox.ui.activity.SkinManageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings hub (`/app/mainSettings`) reached from the profile tab: its entries, update check and logout. */
import static com.sysato.icebox.ui.fragment.phone.PhoneShoppingListFragmentTest.open;
import static com.sysato.icebox.ui.fragment.phone.PhoneShoppingListFragmentTest.closeOpened;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainSettingsFragmentTest {

    @After
    public void closeAll() {
        // Closes whatever the shared open helper started, so the screens opened by one test do not
        // carry over into the next.
        closeOpened();
    }

    @Test
    public void entriesOpenTheirScreens() {
        // Logged in, feedback and account management open their own screens instead of redirecting
        // to login.
        TestSupport.login();
        PhoneMainActivity main = openSettings();
        assertEquals(SkinManageActivity.class.getName(), opened(main, R.id.fl_skin_switch));
        assertEquals(FontSizeConfigActivity.class.getName(), opened(main, R.id.fl_font_size));
        assertEquals(FeedbackActivity.class.getName(), opened(main, R.id.fl_feedback_and_suggestions));
        assertEquals(AccountAndSecurityActivity.class.getName(), opened(main, R.id.fl_account_management));
        assertEquals(AboutUsActivity.class.getName(), opened(main, R.id.fl_about_us));
    }

    @Test
    public void feedbackNeedsAnAccount() {
        PhoneMainActivity main = openSettings();
        // Without an account, the feedback entry starts the login screen and shows a toast asking
        // the user to log in first.
        assertEquals(DirectLoginActivity.class.getName(), opened(main, R.id.fl_feedback_and_suggestions));
        assertEquals("请先登录账号！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkForUpdateAsksTheServer() {
        PhoneMainActivity main = openSettings();
        main.findViewById(R.id.fl_sw_version).performClick();
        // The update check waits on a server reply, so the test polls for up to 10 seconds for the
        // up-to-date toast.
        TestSupport.until(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    @Test
    public void logoutEndsTheSession() {
        UserRepository repo = TestSupport.login();
        PhoneMainActivity main = openSettings();
        main.findViewById(R.id.bt_log_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        // Logout also goes to the server, so the session is polled before the toast and the empty
        // account are checked.
        TestSupport.until(() -> !repo.isLoggedIn(), 10000);
        assertEquals(main.getString(R.string.logout_success), ShadowToast.getTextOfLatestToast());
        assertEquals("", repo.getAccount());
    }

    /** Phone main screen → profile tab → "settings". */
    static PhoneMainActivity openSettings() {
        PhoneMainActivity main = open(PhoneMainActivity.class, null);
        TestSupport.idle(300);
        // Tab index 4 is the profile tab; each step idles the main looper so that the tab switch
        // and the settings fragment transaction complete.
        main.getNavigationBar().selectTab(4);
        TestSupport.idle(500);
        main.findViewById(R.id.pf_settings).performClick();
        TestSupport.idle(500);
        // The settings fragment sits in the child fragment manager of a top-level fragment, so the
        // search flattens exactly one level of nesting.
        Fragment settings = main.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof MainSettingsFragment).findFirst().orElse(null);
        assertNotNull(settings);
        return main;
    }

    static String opened(PhoneMainActivity main, int entry) {
        main.findViewById(entry).performClick();
        TestSupport.idle(100);
        // getNextStartedActivity removes the intent it returns, so each call sees only what its
        // own tap started, or null if the tap started nothing.
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
