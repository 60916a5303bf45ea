/*
 * Exercises the tablet login screen against the test backend: logging in with a good or bad
 * password, registering through the register form, and resetting the password through the reset
 * form. Each helper builds a fresh LoginActivity, fills fields by id and clicks. Outcomes are read
 * from the stored access token, the latest toast, whether the latest dialog still shows, whether
 * the activity is finishing, and the fragment back stack, which holds one entry while a form is
 * open and none once it has closed.
 */
package com.sysato.icebox.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.common.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The tablet's account screen: log in, register (RegistFragment), reset password (RetrievePasswordFragment). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class LoginActivityTest {

    /**
     * Maps a null token to the empty string, so tests can assert with isEmpty whether or not a
     * session exists.
     */
    private static String token() {
        String t = BaseApplication.getInstance().getAccessToken();
        return t == null ? "" : t;
    }

    private static String text(int id) {
        return BaseApplication.getInstance().getString(id);
    }

    /**
     * The latest dialog is taken as the progress dialog; the result is false when no dialog was
     * shown or when it has been dismissed.
     */
    private static boolean loading() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Returns right after the click; callers wait for finishing or for a toast because the login
     * request completes later.
     */
    private static LoginActivity logIn(String account, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View panel = activity.findViewById(R.id.ll_login_panel);
        type(panel, R.id.et_account, account);
        type(panel, R.id.et_pwd, password);
        activity.findViewById(R.id.bt_login).performClick();
        return activity;
    }

    /** Opens the register or reset form from the login panel and returns the fragment's view. */
    private static View openForm(LoginActivity activity, int link) {
        activity.findViewById(link).performClick();
        TestSupport.idle(100);
        // Opening either form hides the login panel rather than removing it.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ll_login_panel).getVisibility());
        // The form fragment sits in fl_fragment_container, so its fields are looked up in the
        // fragment's view.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container).getView();
    }

    private static LoginActivity register(String phone, String password, String repeat) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View form = openForm(activity, R.id.bt_regist);
        type(form, R.id.et_telephone, phone);
        // The auth code is fixed at 123456, and the account name is "tablet" plus the phone's last
        // four digits, so 13021210001 gives tablet0001.
        type(form, R.id.et_auth_code, "123456");
        type(form, R.id.et_account, "tablet" + phone.substring(7));
        type(form, R.id.et_pwd, password);
        type(form, R.id.et_pwd_repeat, repeat);
        form.findViewById(R.id.bt_regist).performClick();
        return activity;
    }

    @Test
    public void logInStoresTheSessionAndClosesTheScreen() {
        // 13000000000 with abc12345 acts as an existing account here, and the taken-phone test
        // relies on that number already being registered.
        LoginActivity activity = logIn("13000000000", "abc12345");
        TestSupport.until(activity::isFinishing, 20000);
        assertFalse(token().isEmpty());
        assertFalse(loading());
        assertTrue(ShadowToast.showedToast(text(R.string.login_success)));
    }

    @Test
    public void emptyPasswordIsRefusedAndWrongPasswordFails() {
        // An empty password is refused before any request: the toast shows at once and no loading
        // dialog stays up.
        LoginActivity empty = logIn("13000000000", "");
        TestSupport.idle(100);
        assertEquals(text(R.string.account_password_null_tint), ShadowToast.getTextOfLatestToast());
        assertFalse(loading());

        LoginActivity wrong = logIn("13000000000", "wrong-password");
        TestSupport.until(() -> text(R.string.login_fail).equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertFalse(loading());
        assertFalse(wrong.isFinishing());
        assertTrue(token().isEmpty());
    }

    @Test
    public void registerThenLogInWithTheNewAccount() {
        LoginActivity activity = register("13021210001", "pwd12345", "pwd12345");
        TestSupport.until(() -> ShadowToast.showedToast(text(R.string.regist_success)), 20000);
        TestSupport.idle(100);
        // A successful registration pops the form and shows the login panel again.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_login_panel).getVisibility());

        LoginActivity login = logIn("13021210001", "pwd12345");
        TestSupport.until(login::isFinishing, 20000);
        assertFalse(token().isEmpty());
    }

    @Test
    public void registerRefusesMismatchedPasswordsAndATakenPhone() {
        LoginActivity mismatch = register("13021210002", "pwd12345", "pwd54321");
        TestSupport.idle(100);
        assertEquals(text(R.string.password_not_same), ShadowToast.getTextOfLatestToast());
        // A mismatch is refused on the screen itself, and the form stays open with its back stack
        // entry.
        assertEquals(1, mismatch.getSupportFragmentManager().getBackStackEntryCount());

        LoginActivity taken = register("13000000000", "pwd12345", "pwd12345");
        TestSupport.until(() -> text(R.string.register_fail).equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertFalse(loading());
        assertEquals(1, taken.getSupportFragmentManager().getBackStackEntryCount());
    }

    /**
     * The reset posts the stored password and the new one to user/password, which needs the
     * app's signed-in session: the user signs in (TestSupport.login) and on this screen.
     */
    @Test
    public void resetPasswordOfTheSignedInAccount() {
        // Each register test uses its own phone number, because registering a taken number fails,
        // as the previous test checks.
        register("13021210003", "old12345", "old12345");
        TestSupport.until(() -> ShadowToast.showedToast(text(R.string.regist_success)), 20000);
        // The reset form takes no phone number and relies on the signed-in session, so the account
        // is signed in both through TestSupport.login and on this screen before the form opens.
        TestSupport.login("13021210003", "old12345");
        LoginActivity login = logIn("13021210003", "old12345");
        TestSupport.until(login::isFinishing, 20000);

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View form = openForm(activity, R.id.tv_forget_pwd);
        type(form, R.id.et_pwd, "new12345");
        type(form, R.id.et_pwd_repeat, "new12345");
        form.findViewById(R.id.bt_commit).performClick();
        TestSupport.until(() -> ShadowToast.showedToast(text(R.string.password_reset_success)), 20000);
        TestSupport.idle(100);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());

        // Logging in with the new password shows that the change reached the backend.
        LoginActivity again = logIn("13021210003", "new12345");
        TestSupport.until(again::isFinishing, 20000);
    }

    @Test
    public void resetRefusesMismatchedPasswords() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View form = openForm(activity, R.id.tv_forget_pwd);
        type(form, R.id.et_pwd, "new12345");
        type(form, R.id.et_pwd_repeat, "other123");
        form.findViewById(R.id.bt_commit).performClick();
        TestSupport.idle(100);
        // Compared with literal text, unlike the other checks, which read string resources through
        // text().
        assertEquals("密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
