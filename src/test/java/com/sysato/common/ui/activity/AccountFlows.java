package com.sysato.common.ui.activity;

import android.content.Intent;
import android.widget.EditText;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.common.core.UserRepository;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static org.robolectric.Shadows.shadowOf;

import stubs.host.HostApp;

/** Shared by the account tests: fresh users through the app's own SMS login, started screens. */
public final class AccountFlows {
    private static final Random RANDOM = new Random();

    private AccountFlows() {
    }

    /** A mobile number no other test uses. */
    /** Fills the phone, SMS code and password twice of a register or reset form and submits it. */
    public static void fillPasswordForm(android.app.Activity a, String phone, String code, String pwd, String repeat, int submit) {
        ((EditText) a.findViewById(R.id.et_telephone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_auth_code)).setText(code);
        ((EditText) a.findViewById(R.id.et_pwd)).setText(pwd);
        ((EditText) a.findViewById(R.id.et_pwd_repeat)).setText(repeat);
        a.findViewById(submit).performClick();
    }

    public static String freshPhone() {
        return "139" + String.format("%08d", RANDOM.nextInt(100000000));
    }

    /** Waits for the SMS code the server sent to the mobile (stype as the app sends it). */
    public static String smsCode(String mobile, int stype) {
        TestSupport.until(() -> HostApp.backend().lastSmsCode(mobile, stype) != null, 15000);
        return HostApp.backend().lastSmsCode(mobile, stype);
    }

    /** Logs in by SMS code on the login screen (a new mobile becomes a new user); returns the repository. */
    public static UserRepository smsLogin(String mobile) {
        UserRepository repo = TestSupport.repository();
        ActivityController<DirectLoginActivity> c = Robolectric.buildActivity(DirectLoginActivity.class).setup();
        DirectLoginActivity a = c.get();
        TestSupport.idle(100);
        ((EditText) a.findViewById(R.id.et_telephone)).setText(mobile);
        a.findViewById(R.id.tv_get_auth_code).performClick();
        ((EditText) a.findViewById(R.id.et_auth_code)).setText(smsCode(mobile, 0));
        a.findViewById(R.id.bt_login).performClick();
        TestSupport.until(() -> a.isFinishing() && repo.getSavedUserInfo() != null, 20000);
        c.pause().stop().destroy();
        return repo;
    }

    /** Every activity started so far (drains Robolectric's queue). */
    public static List<Intent> started() {
        List<Intent> all = new ArrayList<>();
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            all.add(i);
        }
        return all;
    }

    /** The started intent for the class, or null. */
    public static Intent startedFor(Class<?> cls) {
        for (Intent i : started()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                return i;
            }
        }
        return null;
    }
}
