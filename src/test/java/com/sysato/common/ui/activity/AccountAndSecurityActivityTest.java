/*
 * Opens AccountAndSecurityActivity after a login and waits for the mobile preference to be filled
 * from the server. spoil overwrites the saved tokens with "expired" to drive the refresh path.
 * With a good refresh token the request is retried and succeeds; with both tokens spoiled, the
 * session is cleared and the login screen is started.
 */
package com.sysato.common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.common.core.UserRepository;
import com.sysato.common.core.bean.UserAuthInfo;
import com.sysato.common.ui.widget.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Account & security: the mobile read from the server; a stale token is refreshed, a dead one logs out. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndSecurityActivityTest {
    private static AccountAndSecurityActivity open() {
        // Drains earlier started activities, so startedFor later sees only what this screen
        // starts.
        AccountFlows.started();
        return Robolectric.buildActivity(AccountAndSecurityActivity.class).setup().get();
    }

    private static void spoil(UserRepository repo, boolean refreshToo) {
        UserAuthInfo auth = repo.getUserAuthInfo();
        auth.setAccess_token("expired");
        if (refreshToo) {
            auth.setRefresh_token("expired");
        }
        // Saved back so that the next request reads the spoiled token from the repository.
        repo.saveUserAuthInfo(auth);
    }

    @Test
    public void showsMobileFromServerAndLinksToChangePassword() {
        TestSupport.login();
        AccountAndSecurityActivity a = open();
        Preference mobile = a.findViewById(R.id.pr_mobile);
        // The mobile arrives asynchronously, so the preference's description is polled for up to
        // 15 s.
        TestSupport.until(() -> "13000000000".equals(mobile.getDesc()), 15000);
        a.findViewById(R.id.pr_modify_pwd).performClick();
        assertNotNull(AccountFlows.startedFor(ChangePwdActivity.class));
    }

    @Test
    public void staleAccessTokenIsRefreshedAndTheRequestRetried() {
        UserRepository repo = TestSupport.login();
        spoil(repo, false);
        AccountAndSecurityActivity a = open();
        Preference mobile = a.findViewById(R.id.pr_mobile);
        TestSupport.until(() -> "13000000000".equals(mobile.getDesc()), 15000);
        // The saved access token must have been replaced by the refresh, not merely worked around.
        assertNotEquals("expired", repo.getUserAuthInfo().getAccess_token());
        assertNotNull(repo.getSavedUserInfo());
    }

    @Test
    public void refusedRefreshLogsOutAndOpensLogin() {
        UserRepository repo = TestSupport.login();
        spoil(repo, true);
        open();
        // A null auth info is the first sign of logout; the extra 200 ms idle lets the rest of
        // logout and the login-screen start finish before the checks.
        TestSupport.until(() -> repo.getUserAuthInfo() == null, 15000);
        TestSupport.idle(200);
        assertNull(repo.getSavedUserInfo());
        assertFalse(repo.isLoggedIn());
        assertEquals("", repo.getAccount());
        assertNotNull(AccountFlows.startedFor(DirectLoginActivity.class));
    }
}
