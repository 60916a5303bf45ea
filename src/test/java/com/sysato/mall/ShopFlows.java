package com.sysato.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.common.ui.activity.AccountFlows;
import com.sysato.icebox.ui.activity.PhoneMainActivity;
import com.sysato.mall.core.bean.ShippingAddress;
import com.sysato.mall.ui.fragment.MallMainFragment;

import org.robolectric.Robolectric;

/** Shared by the shop tests: the shop tab of the phone main screen and a chosen delivery address. */
public final class ShopFlows {
    public final FragmentActivity activity;
    /** The shop tab's view (MallMainFragment, by ARouter /mall/main). */
    public final View home;

    private ShopFlows(FragmentActivity activity, View home) {
        this.activity = activity;
        this.home = home;
    }

    /** Starts the phone main screen; it opens on the shop tab. */
    public static ShopFlows open() {
        return open(PhoneMainActivity.class);
    }

    /** Starts a screen that opens on the shop tab. */
    public static ShopFlows open(Class<? extends FragmentActivity> screen) {
        FragmentActivity activity = Robolectric.buildActivity(screen).setup().get();
        TestSupport.idle(300);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MallMainFragment) return new ShopFlows(activity, f.getView());
        }
        throw new AssertionError("no shop tab");
    }

    /** Opens the shop tab and chooses an address in Beijing, near the seed shop; waits for its delivery tips. */
    public static ShopFlows openBeijingShop() {
        ShopFlows s = open();
        s.chooseAddress("北京市", "北京市", "东城区", "39.91", "116.40");
        TestSupport.until(() -> s.home.findViewById(R.id.fl_tips).getVisibility() == View.VISIBLE, 15000);
        return s;
    }

    /** Waits for the screen of the class to be started (other starts are dropped); its intent. */
    public static Intent started(Class<?> cls) {
        Intent[] found = new Intent[1];
        TestSupport.until(() -> (found[0] = AccountFlows.startedFor(cls)) != null, 15000);
        return found[0];
    }

    /** Chooses a delivery address through the tab's address button, as the address picker answers. */
    public void chooseAddress(String province, String city, String area, String lat, String lng) {
        home.findViewById(R.id.ib_location).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.sysato.mall.intent.action.CHOOSE_DEFAULT_DELIVERY_ADDRESS", pick.getAction());
        ShippingAddress address = new ShippingAddress();
        address.setProvince(province);
        address.setCity(city);
        address.setArea(area);
        address.setAddr("建国路1号");
        address.setLatitude(lat);
        address.setLongitude(lng);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("shipping_address", address));
    }
}
