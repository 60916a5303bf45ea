/*
 * Drives the reset-password form, which is reached through the password login's forgot button.
 * openReset clicks through to it, and fill submits it through AccountFlows.fillPasswordForm with
 * bt_commit. The success test registers a fresh phone by SMS login, drops the session, resets the
 * password with a real code and then logs in with the new password. The refusal test breaks one
 * field at a time, then submits a code the server never sent and checks that the form stays up
 * after the server answers.
 */
package com.sysato.common.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.common.ui.activity.AccountFlows;
import com.sysato.common.ui.activity.DirectLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Reset password from the password login's "forgot" button. */
@RunWith(RobolectricTestRunner.class)
public class RetrievePasswordFragmentTest {
    private static DirectLoginActivity openReset() {
        DirectLoginActivity a = Robolectric.buildActivity(DirectLoginActivity.class).setup().get();
        TestSupport.idle(100);
        a.findViewById(R.id.bt_pwd_login).performClick();
        TestSupport.idle(100);
        a.findViewById(R.id.bt_forget_pwd).performClick();
        TestSupport.idle(100);
        return a;
    }

    private static void fill(DirectLoginActivity a, String phone, String code, String pwd, String repeat) {
        AccountFlows.fillPasswordForm(a, phone, code, pwd, repeat, R.id.bt_commit);
    }

    @Test
    public void resetsPasswordWithSmsCodeThenItLogsIn() {
        String phone = AccountFlows.freshPhone();
        // The SMS login creates the account. Clearing the auth info afterwards means the reset
        // runs without a session, as it would for a user who forgot the password.
        AccountFlows.smsLogin(phone);
        TestSupport.repository().clearUserAuthInfo();
        DirectLoginActivity a = openReset();
        ((EditText) a.findViewById(R.id.et_telephone)).setText(phone);
        a.findViewById(R.id.tv_get_auth_code).performClick();
        fill(a, phone, AccountFlows.smsCode(phone, 1), "reset123", "reset123");
        TestSupport.until(() -> "修改密码成功".equals(ShadowToast.getTextOfLatestToast()), 15000);
        TestSupport.idle(100);
        assertNotNull(a.findViewById(R.id.bt_merchant_entrance)); // back on the password login

        // Logging in with the new password proves the server applied the reset.
        TestSupport.login(phone, "reset123");
        assertEquals(phone, TestSupport.repository().getSavedUserInfo().getTel());
    }

    @Test
    public void refusesBadPhoneCodePasswordAndRepeatAndShowsServerAnswer() {
        DirectLoginActivity a = openReset();
        // Ten digits fail the phone check.
        fill(a, "1300000000", "123456", "abcd1234", "abcd1234");
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        // A code containing a letter fails the code check locally.
        fill(a, "13000000000", "12a", "abcd1234", "abcd1234");
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        // Digits alone fail the letters-and-digits rule.
        fill(a, "13000000000", "123456", "12345678", "12345678");
        assertEquals("密码必须为8-16为字母和数字的组合", ShadowToast.getTextOfLatestToast());
        // The repeat has a trailing space and the two are compared untrimmed, so they count as
        // different.
        fill(a, "13000000000", "123456", "abcd1234", "abcd1234 ");
        assertEquals("两次输入的密码不相同", ShadowToast.getTextOfLatestToast());
        // a code the server never sent
        fill(a, "13000000000", "000000", "abcd1234", "abcd1234");
        TestSupport.until(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()), 15000);
        // After the server refuses, the form is still shown and can be submitted again.
        assertTrue(a.findViewById(R.id.bt_commit).isShown());
    }
}
