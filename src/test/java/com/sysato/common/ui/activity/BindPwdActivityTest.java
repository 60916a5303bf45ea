/*
 * Checks the first-password screen BindPwdActivity. After an SMS registration the form shows the
 * user's mobile as a hint, and a valid matching password is accepted and starts the
 * invitation-code step. That password then logs in, and a second first password gets the server's
 * refusal toast. Too-short or letters-only passwords and a mismatched repeat are refused before
 * any request; submit fills both fields and presses the toolbar button.
 */
package com.sysato.common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.TextView;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** First password after an SMS registration, then password login with the invitation-code step. */
@RunWith(RobolectricTestRunner.class)
public class BindPwdActivityTest {
    private static void submit(BindPwdActivity a, String pwd, String repeat) {
        ((EditText) a.findViewById(R.id.et_new_pwd)).setText(pwd);
        ((EditText) a.findViewById(R.id.et_repeat_pwd)).setText(repeat);
        a.findViewById(R.id.toolbar_action_button).performClick();
    }

    @Test
    public void firstPasswordIsSetAndThenLogsInWithInvitationStep() {
        String phone = AccountFlows.freshPhone();
        AccountFlows.smsLogin(phone);
        // Clears earlier starts, including those from the SMS login, so the invitation step found
        // below is the one this screen started.
        AccountFlows.started();
        ActivityController<BindPwdActivity> c = Robolectric.buildActivity(BindPwdActivity.class).setup();
        BindPwdActivity a = c.get();
        assertEquals(phone, ((TextView) a.findViewById(R.id.et_mobile)).getHint().toString());
        submit(a, "pass1234", "pass1234");
        TestSupport.until(a::isFinishing, 15000);
        assertEquals("设置密码成功", ShadowToast.getTextOfLatestToast());
        c.pause().stop().destroy();
        assertNotNull(AccountFlows.startedFor(BindInvitationCodeActivity.class));

        // the password now logs in; the new user has no invitation code bound, so that step opens
        TestSupport.repository().clearUserAuthInfo();
        // Logging in with phone and the new password, after the auth info was cleared, shows that
        // the server stored it.
        TestSupport.login(phone, "pass1234");
        assertEquals(phone, TestSupport.repository().getSavedUserInfo().getTel());
        assertNotNull(AccountFlows.startedFor(BindInvitationCodeActivity.class));

        // a second first password is refused by the server, whose answer is shown
        BindPwdActivity again = Robolectric.buildActivity(BindPwdActivity.class).setup().get();
        submit(again, "other1234", "other1234");
        // The refusal comes from the server, so its toast is polled for up to 15 s while the
        // screen stays open.
        TestSupport.until(() -> "密码已设置".equals(ShadowToast.getTextOfLatestToast()), 15000);
        assertFalse(again.isFinishing());
    }

    @Test
    public void badFormatAndMismatchedRepeatAreRefused() {
        ActivityController<BindPwdActivity> c = Robolectric.buildActivity(BindPwdActivity.class).setup();
        // Drained before recreate, so a start caused by recreation would show up in the check
        // below.
        AccountFlows.started();
        c.recreate(); // a rotation keeps the form and opens no invitation step
        assertNull(AccountFlows.startedFor(BindInvitationCodeActivity.class));
        BindPwdActivity a = c.get();
        // Example: abc123 has six characters and abcdefgh has letters only; both get the same
        // format toast.
        submit(a, "abc123", "abc123");
        assertEquals("密码必须为8-16为字母和数字的组合", ShadowToast.getTextOfLatestToast());
        submit(a, "abcdefgh", "abcdefgh");
        assertEquals("密码必须为8-16为字母和数字的组合", ShadowToast.getTextOfLatestToast());
        // Both values pass the format check, so only the repeat mismatch is left to trigger its
        // toast.
        submit(a, "abcd1234", "abcd1235");
        assertEquals("两次输入的密码不相同", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
