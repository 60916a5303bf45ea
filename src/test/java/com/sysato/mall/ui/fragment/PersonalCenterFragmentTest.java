/*
 * Runs PhoneMainActivity, switches to tab index 4 and reaches the personal centre as the child
 * fragment tagged "personalCenter" of PhoneUserProfileFragment. Entries are tapped on the profile
 * fragment's view. tap() returns the first screen that tap started, or null when it started no
 * activity. AccountFlows.started() is drained at the end of openMeTab, so each tap sees only its
 * own starts. The tests cover entry targets when logged in and when logged out, the QR scan result
 * posted on RxBus, and the layout without a shop.
 */
package com.sysato.mall.ui.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.common.base.BaseApplication;
import com.sysato.common.bus.RxBus;
import com.sysato.common.core.event.IntentHolder;
import com.sysato.common.ui.activity.AccountFlows;
import com.sysato.common.ui.activity.BindInvitationCodeActivity;
import com.sysato.common.ui.activity.DirectLoginActivity;
import com.sysato.common.ui.activity.PersonalInfoActivity;
import com.sysato.icebox.ui.activity.MessageManagementActivity;
import com.sysato.icebox.ui.activity.PhoneMainActivity;
import com.sysato.mall.BuyFlows;
import com.sysato.mall.ui.activity.InviteOtherActivity;
import com.sysato.mall.ui.activity.MyCollectionActivity;
import com.sysato.mall.ui.activity.MyCouponActivity;
import com.sysato.mall.ui.activity.MyOrderActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The personal centre: the "me" tab (PhoneUserProfileFragment) holding PersonalCenterFragment, its entries, messages and QR scan. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterFragmentTest {
    private PhoneMainActivity main;
    private View me;

    private void openMeTab() {
        main = Robolectric.buildActivity(PhoneMainActivity.class).setup().visible().get();
        main.getNavigationBar().selectTab(4);
        // Waits until the nested centre has a view before taking the profile fragment's view,
        // because the entries looked up later sit in both.
        TestSupport.until(() -> centre() != null && centre().getView() != null, 15000);
        me = profile().getView();
        AccountFlows.started();
    }

    private Fragment profile() {
        // Null until the tab's fragment has been added, which centre() relies on.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof PhoneUserProfileFragment) return f;
        return null;
    }

    private Fragment centre() {
        return profile().getChildFragmentManager().findFragmentByTag("personalCenter");
    }

    /** Taps the entry and returns the screen it opens. */
    private Intent tap(int id) {
        me.findViewById(id).performClick();
        List<Intent> started = AccountFlows.started();
        // Null when the tap started no activity, as with settings, which opens a fragment instead.
        return started.isEmpty() ? null : started.get(0);
    }

    private static String screen(Intent i) {
        return i.getComponent().getClassName();
    }

    @Test
    public void loggedInEntriesOpenTheirScreens() {
        BuyFlows.freshBuyer();
        String nickname = TestSupport.repository().getSavedUserInfo().getNickname();
        openMeTab();
        assertEquals(nickname, ((TextView) me.findViewById(R.id.tv_user_name)).getText().toString());
        TestSupport.until(() -> me.findViewById(R.id.cd_invitation).getVisibility() == View.VISIBLE, 15000); // the shop rewards invites

        assertEquals(PersonalInfoActivity.class.getName(), screen(tap(R.id.iv_setting_head)));
        Intent pending = tap(R.id.fl_pending_payment);
        assertEquals(MyOrderActivity.class.getName(), screen(pending));
        // order_status selects the order list: 1 for pending payment, 4 for completed, and none
        // for the plain order entry.
        assertEquals(1, pending.getIntExtra("order_status", 0));
        assertEquals(4, tap(R.id.fl_complete_order).getIntExtra("order_status", 0));
        assertFalse(tap(R.id.pr_my_order).hasExtra("order_status"));
        assertEquals(MyCouponActivity.class.getName(), screen(tap(R.id.pf_coupon)));
        // The address entry is recognised by its action, not by a class.
        assertEquals("com.sysato.mall.intent.action.MANAGE_DELIVERY_ADDRESS", tap(R.id.pf_shipping_address).getAction());
        assertEquals(MyCollectionActivity.class.getName(), screen(tap(R.id.pf_collect)));
        assertEquals(InviteOtherActivity.class.getName(), screen(tap(R.id.fl_inviting_others)));
        assertEquals(BindInvitationCodeActivity.class.getName(), screen(tap(R.id.fl_invitation_code)));
        assertEquals(MessageManagementActivity.class.getName(), screen(tap(R.id.fl_push_product_shopping_cart)));

        // settings open inside the tab, over the personal centre
        assertNull(tap(R.id.pf_settings));
        // Settings appear as the child fragment "initialTimeSettings", and while it is shown the
        // message entry is hidden.
        TestSupport.until(() -> profile().getChildFragmentManager().findFragmentByTag("initialTimeSettings") != null, 5000);
        assertEquals(View.GONE, me.findViewById(R.id.fl_push_product_shopping_cart).getVisibility());
    }

    @Test
    public void qrScanResultIsPostedForTheScreensThatWaitForIt() {
        BuyFlows.freshBuyer();
        openMeTab();
        List<IntentHolder> posted = new ArrayList<>();
        // Subscribing before the scan ensures the single posted IntentHolder is caught.
        RxBus.getInstance().toObservable(IntentHolder.class).subscribe(posted::add);
        me.findViewById(R.id.toolbar_menu).performClick();
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), screen(scan));
        Bundle result = new Bundle();
        // A result of type 1 with a text payload, fed back as the answer to the capture request;
        // exactly one IntentHolder must follow.
        result.putInt("result_type", 1);
        result.putString("result_string", "group:123456");
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtras(result));
        assertEquals(1, posted.size());
    }

    @Test
    public void loggedOutEntriesAskToLogIn() {
        BuyFlows.freshBuyer();
        // Logging out after freshBuyer leaves a guest with the same app state.
        BaseApplication.getInstance().logout();
        openMeTab();
        assertEquals("未登录", ((TextView) me.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(DirectLoginActivity.class.getName(), screen(tap(R.id.pf_coupon)));
        // This toast ends in an ASCII "!", unlike the home tab's full-width one.
        assertEquals("请先登录账号!", ShadowToast.getTextOfLatestToast());
        assertEquals(DirectLoginActivity.class.getName(), screen(tap(R.id.tv_user_name)));
    }

    @Test
    public void withoutAShopTheGoodsListIsHiddenWithTheBanner() {
        AccountFlows.smsLogin(AccountFlows.freshPhone()); // no shop chosen
        openMeTab();
        // A one-element array lets the lambda record the fragment it finds.
        Fragment[] goods = new Fragment[1];
        TestSupport.until(() -> {
            for (Fragment f : centre().getChildFragmentManager().getFragments()) if (f instanceof MallCommonProductFragment) goods[0] = f;
            return goods[0] != null && goods[0].getView() != null;
        }, 15000);
        // The short pause lets the hiding settle after the goods fragment appears.
        TestSupport.idle(300);
        assertEquals(View.GONE, me.findViewById(R.id.banner).getVisibility());
        assertTrue(goods[0].isHidden());
        assertEquals(View.GONE, goods[0].getView().getVisibility());
    }
}
