package com.sysato.icebox.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.common.base.BaseApplication;
import com.sysato.common.core.UserRepository;
import com.sysato.common.ui.activity.DirectLoginActivity;
import com.sysato.icebox.app.App;
import com.sysato.icebox.core.bean.UserGroup;
import com.sysato.icebox.ui.fragment.phone.PhoneInventoryMainFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Random;

import stubs.host.HostApp;

/** Family-group tests: fresh accounts (SMS login creates them), switching accounts, the invite QR scan. */
final class GroupTestSupport {
    private static final Random RANDOM = new Random();

    private GroupTestSupport() {
    }

    /** A mobile number no account has yet. */
    static String freshMobile() {
        return "135" + String.format("%08d", RANDOM.nextInt(100_000_000));
    }

    /**
     * Logs the app out (if needed) and in as the account of this mobile through the SMS-code login
     * screen, as a person would; the server creates the account on its first login. Returns the account.
     */
    static String loginBySms(String mobile) {
        UserRepository repo = TestSupport.repository();
        if (repo.isLoggedIn()) {
            BaseApplication.getInstance().logout();
            TestSupport.idle(100);
        }
        ActivityController<DirectLoginActivity> c = Robolectric.buildActivity(DirectLoginActivity.class).setup();
        DirectLoginActivity a = c.get();
        TestSupport.idle(100);
        ((EditText) a.findViewById(R.id.et_telephone)).setText(mobile);
        String before = HostApp.backend().lastSmsCode(mobile, 0);
        a.findViewById(R.id.tv_get_auth_code).performClick();
        TestSupport.until(() -> {
            String code = HostApp.backend().lastSmsCode(mobile, 0);
            return code != null && !code.equals(before);
        }, 10000);
        ((EditText) a.findViewById(R.id.et_auth_code)).setText(HostApp.backend().lastSmsCode(mobile, 0));
        a.findViewById(R.id.bt_login).performClick();
        TestSupport.until(() -> a.isFinishing() && repo.getUserInfo2() != null
                && mobile.equals(repo.getUserInfo2().getTel()), 20000);
        c.pause().stop().destroy();
        // App.onUserLogin stores the account's groups.
        TestSupport.until(() -> !groups().isEmpty(), 10000);
        return repo.getAccount();
    }

    /** The groups the app holds for the logged-in account. */
    static List<UserGroup> groups() {
        return ((App) RuntimeEnvironment.getApplication()).initGreenDao().getUserGroupDao().loadAll();
    }

    /** The invite link InviteMemberActivity encodes for this group, account and nickname. */
    static String invite(String groupCode, String account, String nickname) {
        return String.format("https://www.app-host.example/apis/p/client/g/%s/%s/%s", groupCode, account, nickname);
    }

    /** Opens the phone main screen on its inventory tab. */
    static PhoneMainActivity inventoryScreen() {
        PhoneMainActivity main = Robolectric.buildActivity(PhoneMainActivity.class).setup().visible().get();
        TestSupport.idle(300);
        main.getNavigationBar().selectTab(0);
        TestSupport.idle(300);
        return main;
    }

    /**
     * Taps the QR button of the inventory screen (camera allowed) and hands the scanner's result back
     * the way the camera screen does.
     */
    static void scan(PhoneMainActivity main, String text) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        inventory(main).getView().findViewById(R.id.toolbar_menu).performClick();
        TestSupport.idle(100);
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        Bundle bundle = new Bundle();
        bundle.putInt("result_type", 1);
        bundle.putString("result_string", text);
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtras(bundle));
        TestSupport.idle(100);
    }

    static PhoneInventoryMainFragment inventory(PhoneMainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PhoneInventoryMainFragment) return (PhoneInventoryMainFragment) f;
        }
        throw new AssertionError("no inventory screen");
    }
}
