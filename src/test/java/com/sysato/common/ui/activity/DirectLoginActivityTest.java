/*
 * Drives the login screen under Robolectric by clicking its buttons and filling its fields, then
 * checks the toasts, the session stored in the UserRepository and which screen starts next. open
 * builds the activity through its lifecycle. openPasswordLogin switches it to the password form
 * and fills account and password, which the password and merchant tests then submit. Input that
 * the screen itself refuses is asserted right after the click. Outcomes that come back from the
 * server are awaited through TestSupport.until before asserting. shows searches the window's views
 * for an answer that appears on screen rather than in a toast.
 */
package com.sysato.common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.common.core.UserRepository;
import com.sysato.mall.ui.activity.MallMerchantOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Login screen: SMS-code login, password login, merchant login and their refusals. */
@RunWith(RobolectricTestRunner.class)
public class DirectLoginActivityTest {
    private DirectLoginActivity open() {
        // setup() takes the activity through create, start and resume, and the idle call follows
        // so the test acts on the screen only after its startup work.
        DirectLoginActivity a = Robolectric.buildActivity(DirectLoginActivity.class).setup().get();
        TestSupport.idle(100);
        return a;
    }

    private DirectLoginActivity openPasswordLogin(String account, String password) {
        DirectLoginActivity a = open();
        // The account and password fields belong to the password form, which appears only after
        // this click, so they are looked up after it.
        a.findViewById(R.id.bt_pwd_login).performClick();
        TestSupport.idle(100);
        ((EditText) a.findViewById(R.id.et_account)).setText(account);
        ((EditText) a.findViewById(R.id.et_pwd)).setText(password);
        return a;
    }

    @Test
    public void smsCodeLoginOfNewMobileStoresSessionAndAsksForFirstPassword() {
        // A phone that is new to the server makes this a first login, and a first login is what
        // leads to BindPwdActivity asking for a password.
        String phone = AccountFlows.freshPhone();
        UserRepository repo = AccountFlows.smsLogin(phone);
        assertNotNull(repo.getUserAuthInfo().getAccess_token());
        assertEquals(phone, repo.getSavedUserInfo().getTel());
        // After a phone or password login the repository's account key is the user id. After a
        // merchant login it is the phone number instead (see merchantLoginOpensMerchantOrders).
        assertEquals(repo.getUserAuthInfo().getUserId(), repo.getAccount());
        assertTrue(repo.isLoggedIn());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(AccountFlows.startedFor(BindPwdActivity.class));
    }

    @Test
    public void smsCodeLoginRefusesMalformedPhoneAndEmptyCode() {
        DirectLoginActivity a = open();
        ((EditText) a.findViewById(R.id.et_telephone)).setText("2300000000");
        a.findViewById(R.id.tv_get_auth_code).performClick();
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_telephone)).setText("13000000000");
        // The phone is valid now but the code field is still empty, so this click stops at the
        // code check.
        a.findViewById(R.id.bt_login).performClick();
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        // Even after waiting, no auth info exists: neither refused click produced a session.
        TestSupport.idle(300);
        assertNull(TestSupport.repository().getUserAuthInfo());
        assertFalse(a.isFinishing());
    }

    @Test
    public void passwordLoginStoresAuthAndUser() {
        UserRepository repo = TestSupport.login();
        assertNotNull(repo.getUserAuthInfo().getAccess_token());
        assertEquals("13000000000", repo.getSavedUserInfo().getTel());
        assertEquals(repo.getUserAuthInfo().getUserId(), repo.getAccount());
        assertTrue(repo.isLoggedIn());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStoresNothing() {
        DirectLoginActivity a = openPasswordLogin("13000000000", "wrong1234");
        a.findViewById(R.id.bt_login).performClick();
        // The wrong-password message is the server's answer, so the test waits for it instead of
        // asserting at once.
        TestSupport.until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 15000);
        assertNull(TestSupport.repository().getUserAuthInfo());
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.et_pwd)).setText("");
        a.findViewById(R.id.bt_login).performClick();
        assertEquals("用户名或密码不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void merchantLoginOpensMerchantOrders() {
        DirectLoginActivity a = openPasswordLogin("13800000000", "abc12345");
        // The merchant entrance reads the same account and password fields as the password login.
        a.findViewById(R.id.bt_merchant_entrance).performClick();
        UserRepository repo = TestSupport.repository();
        TestSupport.until(() -> repo.isLoginMerchant(), 15000);
        // A merchant session is kept in getRealAuthInfo, apart from the user auth info that the
        // other logins fill.
        assertNotNull(repo.getRealAuthInfo().getAccess_token());
        assertEquals("13800000000", repo.getAccount());
        assertNotNull(AccountFlows.startedFor(MallMerchantOrderActivity.class));
    }

    /**
     * Depth-first search of the view tree. A TextView matches only if isShown() holds, meaning it
     * and every ancestor are visible and attached, and its text equals the given text exactly. A
     * leaf that is not a TextView gives false.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void merchantRefusalsShowTheCheckAndTheServerAnswer() {
        // An empty password on the merchant path gets its own message, which differs from the
        // password-login one.
        DirectLoginActivity a = openPasswordLogin("13800000000", "");
        a.findViewById(R.id.bt_merchant_entrance).performClick();
        assertEquals("账号和密码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_pwd)).setText("wrong999");
        a.findViewById(R.id.bt_merchant_entrance).performClick();
        // The merchant refusal is looked for in the activity window's views, since shows walks
        // down from the decor view.
        TestSupport.until(() -> shows(a.getWindow().getDecorView(), "商户账号或密码错误"), 15000);
        // A refused merchant login leaves neither the merchant flag nor any real auth info behind.
        assertFalse(TestSupport.repository().isLoginMerchant());
        assertNull(TestSupport.repository().getRealAuthInfo());
    }
}
