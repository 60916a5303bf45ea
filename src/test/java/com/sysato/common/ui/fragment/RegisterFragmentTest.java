/*
 * Drives the register form on the login screen. open reaches it through the password-login and
 * register buttons. fill passes phone, code, password and repeat to AccountFlows.fillPasswordForm
 * with bt_regist as the submit button. The success test asks for a real SMS code for a fresh
 * phone, fails once on password format, registers, and then signs in with the new password. The
 * refusal test breaks one field at a time to walk the local checks, then asks for a code for a
 * registered mobile and awaits the server's answer.
 */
package com.sysato.common.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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

/**
 * Register by phone, SMS code and password, reached from the login screen: password login, then
 * its register button.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterFragmentTest {
    private static DirectLoginActivity open() {
        DirectLoginActivity a = Robolectric.buildActivity(DirectLoginActivity.class).setup().get();
        // Each click changes which form is shown, so each one is followed by an idle before the
        // next button is looked up.
        TestSupport.idle(100);
        a.findViewById(R.id.bt_pwd_login).performClick();
        TestSupport.idle(100);
        a.findViewById(R.id.bt_register).performClick();
        TestSupport.idle(100);
        return a;
    }

    private static void fill(DirectLoginActivity a, String phone, String code, String pwd, String repeat) {
        AccountFlows.fillPasswordForm(a, phone, code, pwd, repeat, R.id.bt_regist);
    }

    @Test
    public void registersWithSmsCodeThenThePasswordLogsIn() {
        String phone = AccountFlows.freshPhone();
        DirectLoginActivity a = open();
        ((EditText) a.findViewById(R.id.et_telephone)).setText(phone);
        a.findViewById(R.id.tv_get_auth_code).performClick();
        String code = AccountFlows.smsCode(phone, 2);
        fill(a, phone, code, "registrar", "registrar");
        // "registrar" has letters only, and a password must combine letters and digits, so it is
        // refused before anything is sent.
        assertEquals("密码必须为8-16为字母和数字的组合", ShadowToast.getTextOfLatestToast());
        // "regist12" is eight characters mixing letters and digits, which passes the format check.
        fill(a, phone, code, "regist12", "regist12");
        TestSupport.until(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()), 15000);
        TestSupport.idle(100);
        // The register button belongs to the password-login form, so finding it shows the screen
        // went back there after registering.
        assertNotNull(a.findViewById(R.id.bt_register));

        TestSupport.login(phone, "regist12");
        assertEquals(phone, TestSupport.repository().getSavedUserInfo().getTel());
    }

    @Test
    public void refusesBadInputAndARegisteredMobile() {
        DirectLoginActivity a = open();
        // Twelve digits fail the phone check.
        fill(a, "130000000001", "123456", "abcd1234", "abcd1234");
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        fill(a, "13000000000", "", "abcd1234", "abcd1234");
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        // Seven characters fall below the eight-character minimum.
        fill(a, "13000000000", "123456", "abcd123", "abcd123");
        assertEquals("密码必须为8-16为字母和数字的组合", ShadowToast.getTextOfLatestToast());
        // The repeat differs by one extra character, so the passwords do not match.
        fill(a, "13000000000", "123456", "abcd1234", "abcd12345");
        assertEquals("两次输入的密码不相同", ShadowToast.getTextOfLatestToast());
        // 13000000000 is the account the password-login tests sign in with, so asking the server
        // for a code gets the already-registered answer.
        a.findViewById(R.id.tv_get_auth_code).performClick();
        TestSupport.until(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()), 15000);
    }
}
