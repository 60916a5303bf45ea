/*
 * Checks ChangePwdActivity, which holds one form in fl_container. open builds the activity and
 * idles so the form is attached; submit fills old, new and repeat and presses the toolbar button.
 * The forgot link, after its confirm dialog, swaps in an SMS reset form prefilled with the mobile;
 * the reset password then logs in and is changed with the right old password. Wrong or empty old
 * passwords, a badly formed new one and a mismatched repeat are refused. Recreation must keep
 * exactly one form, and keep the reset form after the forgot link.
 */
package com.sysato.common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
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

/** Change password (old + new), and its forgot-password link into the SMS reset. */
@RunWith(RobolectricTestRunner.class)
public class ChangePwdActivityTest {
    private static ChangePwdActivity open() {
        ChangePwdActivity a = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        // The idle lets the form be attached before the caller looks up its views.
        TestSupport.idle(100);
        return a;
    }

    private static void submit(ChangePwdActivity a, String old, String pwd, String repeat) {
        ((EditText) a.findViewById(R.id.et_old_pwd)).setText(old);
        ((EditText) a.findViewById(R.id.et_new_pwd)).setText(pwd);
        ((EditText) a.findViewById(R.id.et_repeat_pwd)).setText(repeat);
        a.findViewById(R.id.toolbar_action_button).performClick();
    }

    @Test
    public void forgotLinkResetsBySmsThenOldPasswordChangesIt() {
        String phone = AccountFlows.freshPhone();
        AccountFlows.smsLogin(phone);
        ChangePwdActivity a = open();
        // The logged-in user's mobile is shown as a hint, not as editable text.
        assertEquals(phone, ((TextView) a.findViewById(R.id.et_mobile)).getHint().toString());

        // forgot password: confirm the dialog; the reset screen gets the number and requests the code
        a.findViewById(R.id.tv_forget_pwd).performClick();
        TestSupport.idle(100);
        // tv_confirm belongs to the dialog and is reached through the activity window's decor
        // view.
        a.getWindow().getDecorView().findViewById(R.id.tv_confirm).performClick();
        TestSupport.idle(100);
        // The reset form now sits in the same activity, prefilled with the mobile.
        assertEquals(phone, ((EditText) a.findViewById(R.id.et_telephone)).getText().toString());
        ((EditText) a.findViewById(R.id.et_auth_code)).setText(AccountFlows.smsCode(phone, 1));
        ((EditText) a.findViewById(R.id.et_pwd)).setText("first123");
        ((EditText) a.findViewById(R.id.et_pwd_repeat)).setText("first123");
        // The code was fetched under stype 1, the type under which the reset form's request is
        // recorded on the server.
        a.findViewById(R.id.bt_commit).performClick();
        TestSupport.until(() -> "修改密码成功".equals(ShadowToast.getTextOfLatestToast()), 15000);

        // the reset ends the user's sessions on the server; log in with it, then change it: a wrong
        // old password gets the server's answer, the right one changes it
        TestSupport.login(phone, "first123");
        ChangePwdActivity change = open();
        // wrong999 and second12 pass the local checks, so the request reaches the server, and its
        // wrong-old-password toast is polled.
        submit(change, "wrong999", "second12", "second12");
        TestSupport.until(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()), 15000);
        assertFalse(change.isFinishing());
        submit(change, "first123", "second12", "second12");
        // With the right old password the change succeeds and the screen closes itself.
        TestSupport.until(change::isFinishing, 15000);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // Auth is cleared so that the login below shows second12 works on the server.
        TestSupport.repository().clearUserAuthInfo();
        TestSupport.login(phone, "second12");
        assertEquals(phone, TestSupport.repository().getSavedUserInfo().getTel());
    }

    @Test
    public void emptyOldBadNewAndMismatchedRepeatAreRefused() {
        TestSupport.login();
        ChangePwdActivity a = open();
        submit(a, "", "abcd1234", "abcd1234");
        assertEquals("原密码不能为空", ShadowToast.getTextOfLatestToast());
        // Each submit breaks one rule while the others hold: abc12345 is a valid old password, and
        // abcd fails the format check.
        submit(a, "abc12345", "abcd", "abcd");
        assertEquals("密码必须为8-16为字母和数字的组合", ShadowToast.getTextOfLatestToast());
        submit(a, "abc12345", "abcd1234", "abcd4321");
        assertEquals("两次输入的密码不相同", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void recreateKeepsOneFormAndTheResetFormAfterTheForgotLink() {
        String phone = AccountFlows.freshPhone();
        AccountFlows.smsLogin(phone);
        ActivityController<ChangePwdActivity> c = Robolectric.buildActivity(ChangePwdActivity.class).setup();
        TestSupport.idle(100);
        // First recreation, before the forgot link: the change form must be rebuilt once, not
        // added a second time, and still show the mobile hint.
        c.recreate();
        TestSupport.idle(100);
        ChangePwdActivity a = c.get();
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.fl_container)).getChildCount());
        assertEquals(phone, ((TextView) a.findViewById(R.id.et_mobile)).getHint().toString());

        a.findViewById(R.id.tv_forget_pwd).performClick();
        TestSupport.idle(100);
        a.getWindow().getDecorView().findViewById(R.id.tv_confirm).performClick();
        TestSupport.idle(100);
        // Second recreation, after the forgot link: the reset form must come back instead of the
        // change form, so et_old_pwd is gone.
        c.recreate();
        TestSupport.idle(100);
        ChangePwdActivity again = c.get();
        assertEquals(1, ((ViewGroup) again.findViewById(R.id.fl_container)).getChildCount());
        assertNull(again.findViewById(R.id.et_old_pwd));
        assertEquals(phone, ((EditText) again.findViewById(R.id.et_telephone)).getText().toString());
    }
}
