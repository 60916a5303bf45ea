/*
 * Checks the screen that sets or resets the test host kept in the UserRepository, and that both
 * actions end the session. Each test logs in first so assertLoggedOut has a session to see
 * cleared. Each test keeps the host it started with, so later logins still reach the same server.
 */
package com.sysato.common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.common.core.UserRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The hidden host switch: setting or resetting the test host logs out. */
@RunWith(RobolectricTestRunner.class)
public class SwitchUrlActivityTest {
    /**
     * Logged out here means no auth info, no saved user info, and isLoggedIn false.
     */
    private static void assertLoggedOut(UserRepository repo) {
        assertNull(repo.getUserAuthInfo());
        assertNull(repo.getSavedUserInfo());
        assertFalse(repo.isLoggedIn());
    }

    @Test
    public void newHostIsStoredAndLogsOut() {
        UserRepository repo = TestSupport.login();
        String host = repo.getTestEnvHost();
        SwitchUrlActivity a = Robolectric.buildActivity(SwitchUrlActivity.class).setup().get();
        EditText input = a.findViewById(R.id.et_host);
        // The hint shows the current host after a fixed prefix, so an empty field still tells
        // which host is in use.
        assertEquals("当前域名:" + host, input.getHint().toString());
        // Confirming with an empty field is refused, and the screen stays open.
        a.findViewById(R.id.bt_confirm).performClick();
        assertEquals("主机名不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        // Entering the current host again still counts as a change: it is stored, the screen
        // finishes and the session is cleared.
        input.setText(host);
        a.findViewById(R.id.bt_confirm).performClick();
        assertEquals("更改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertEquals(host, repo.getTestEnvHost());
        assertLoggedOut(repo);
        // the stored host still reaches the server
        TestSupport.login();
    }

    @Test
    public void resetClearsHostAndLogsOut() {
        UserRepository repo = TestSupport.login();
        String host = repo.getTestEnvHost();
        // The try/finally puts the original host back even when an assertion fails.
        try {
            SwitchUrlActivity a = Robolectric.buildActivity(SwitchUrlActivity.class).setup().get();
            a.findViewById(R.id.bt_reset).performClick();
            assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
            assertTrue(a.isFinishing());
            // Reset stores an empty string as the host rather than removing the setting.
            assertEquals("", repo.getTestEnvHost());
            assertLoggedOut(repo);
        } finally {
            repo.setTestEnvHost(host); // nothing after this test may leave this machine
        }
    }
}
