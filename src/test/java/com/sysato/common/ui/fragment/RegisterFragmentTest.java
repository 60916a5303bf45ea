package com.sysato.common.ui.fragment;

import static org.junit.Assert.assertEquals;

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
 * Register by phone, SMS code and password. No screen of the app opens this fragment; it is shown
 * in the login screen's container the way its sibling fragments are.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterFragmentTest {
    private static DirectLoginActivity open() {
        DirectLoginActivity a = Robolectric.buildActivity(DirectLoginActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new RegisterFragment()).addToBackStack(null).commit();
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
        fill(a, phone, AccountFlows.smsCode(phone, 2), "regist12", "regist12");
        TestSupport.until(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()), 15000);

        TestSupport.login(phone, "regist12");
        assertEquals(phone, TestSupport.repository().getUserInfo2().getTel());
    }

    @Test
    public void refusesBadInputAndARegisteredMobile() {
        DirectLoginActivity a = open();
        fill(a, "130000000001", "123456", "abcd1234", "abcd1234");
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        fill(a, "13000000000", "", "abcd1234", "abcd1234");
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        fill(a, "13000000000", "123456", "abcd123", "abcd123");
        assertEquals("密码必须为8-16为字母和数字的组合", ShadowToast.getTextOfLatestToast());
        fill(a, "13000000000", "123456", "abcd1234", "abcd12345");
        assertEquals("两次输入的密码不相同", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tv_get_auth_code).performClick();
        TestSupport.until(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()), 15000);
    }
}
