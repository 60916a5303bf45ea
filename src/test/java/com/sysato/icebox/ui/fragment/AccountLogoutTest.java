/*
 * Logs in through TestSupport, stores a reminder day, opens the settings activity and logs out
 * through its confirmation dialog. It then checks that the toast, the repository's session fields,
 * the logout button, the reminder setting and the dialog all reflect the logout.
 */
package com.sysato.icebox.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.common.core.UserRepository;
import com.sysato.icebox.core.food.SharedPreferencesSettings;
import com.sysato.icebox.ui.activity.IceboxSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Logout from the settings screen: the server session, the stored session and the fridge app's data. */
@RunWith(RobolectricTestRunner.class)
public class AccountLogoutTest {
    @Test
    public void logoutClearsTheSessionAndTheAppLogoutHandlerResetsItsData() {
        UserRepository repo = TestSupport.login();
        SharedPreferencesSettings settings = new SharedPreferencesSettings();
        // Slot 1 is set to 5 days, so reading 0 afterwards can only come from the app's logout
        // handler resetting it.
        settings.setCountDownDay(1, 5);
        IceboxSettingsActivity a = Robolectric.buildActivity(IceboxSettingsActivity.class).setup().get();
        TestSupport.idle(200);
        View logout = a.findViewById(R.id.bt_log_out);
        // The logout button is visible only while logged in; it turns GONE once the session ends.
        assertEquals(View.VISIBLE, logout.getVisibility());

        logout.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.bt_positive).performClick();
        // Logout goes through the server, so the test polls for up to 15 seconds for the
        // repository to drop its session, then idles so the screen can update before the checks.
        TestSupport.until(() -> !repo.isLoggedIn(), 15000);
        TestSupport.idle(200);

        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertNull(repo.getUserAuthInfo());
        // After logout the account reads back as an empty string rather than null.
        assertEquals("", repo.getAccount());
        assertEquals(View.GONE, logout.getVisibility());
        assertEquals(0, settings.getCountDownDay(1)); // App's logout handler reset the reminders
        assertFalse(confirm.isShowing());
    }
}
