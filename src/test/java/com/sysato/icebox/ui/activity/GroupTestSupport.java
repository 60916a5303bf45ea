package com.sysato.icebox.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.peiqifresh.icebox.greendao.UserGroupDao;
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
import org.robolectric.shadows.ShadowDialog;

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
        TestSupport.until(() -> a.isFinishing() && repo.getSavedUserInfo() != null
                && mobile.equals(repo.getSavedUserInfo().getTel()), 20000);
        c.pause().stop().destroy();
        // App.onUserLogin stores the account's groups.
        TestSupport.until(() -> !groups().isEmpty(), 10000);
        return repo.getAccount();
    }

    /** The groups the app holds for the logged-in account (read as the app reads them, fresh from the table). */
    static List<UserGroup> groups() {
        UserGroupDao dao = ((App) RuntimeEnvironment.getApplication()).initGreenDao().getUserGroupDao();
        dao.detachAll();
        return dao.loadAll();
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

    /**
     * A fresh owner and a fresh joiner: the joiner scans the owner's invite on the inventory screen,
     * then the app is logged in as the owner and the request arrives by push (as the push SDK
     * delivers it). Returns {owner mobile, group code, joiner account, joiner mobile}.
     */
    static String[] joinRequest() {
        String ownerMobile = freshMobile();
        String owner = loginBySms(ownerMobile);
        String groupCode = groups().get(0).getGroupCode();
        String joinerMobile = freshMobile();
        String joiner = loginBySms(joinerMobile);
        PhoneMainActivity main = inventoryScreen();
        scan(main, invite(groupCode, owner, "owner"));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        TestSupport.until(() -> HostApp.backend().hasJoinRequest(groupCode, joiner), 10000);

        loginBySms(ownerMobile);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"status\":200,\"type\":\"USER_APPLY_FOR_GROUP\",\"msg\":\"\","
                        + "\"data\":{\"accountName\":\"" + joiner + "\",\"nickname\":\"用户" + joinerMobile.substring(7)
                        + "\",\"applyTime\":" + System.currentTimeMillis() + ",\"groupCode\":\"" + groupCode
                        + "\",\"disposeResult\":0}}"));
        TestSupport.idle(200);
        return new String[]{ownerMobile, groupCode, joiner, joinerMobile};
    }

    /** The message screen of the logged-in account. */
    static MessageManagementActivity messages() {
        MessageManagementActivity screen = Robolectric.buildActivity(MessageManagementActivity.class).setup().visible().get();
        TestSupport.idle(300);
        return screen;
    }

    /** The first message of the first day on the message screen. */
    static View firstMessage(MessageManagementActivity screen) {
        RecyclerView list = screen.findViewById(R.id.message_recyclerview);
        return ((ViewGroup) list.getChildAt(0).findViewById(R.id.ll_detail_container)).getChildAt(0);
    }

    /** A join request the owner has agreed to on the message screen: a group of two, the owner logged in. */
    static String[] family() {
        String[] request = joinRequest();
        MessageManagementActivity screen = messages();
        firstMessage(screen).findViewById(R.id.bt_agree).performClick();
        TestSupport.until(() -> !HostApp.backend().hasJoinRequest(request[1], request[2]), 10000);
        return request;
    }

    static PhoneInventoryMainFragment inventory(PhoneMainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PhoneInventoryMainFragment) return (PhoneInventoryMainFragment) f;
        }
        throw new AssertionError("no inventory screen");
    }
}
