/*
 * Starts the shop launcher under the module's own debug Application and checks that its first two
 * tabs read 商城 and 个人中心. It then chooses a Beijing address and waits for the home page's tips bar
 * before checking the delivery text.
 */
package com.sysato.mall.debug;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.mall.ShopFlows;
import com.sysato.mall.ui.activity.MallLauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.host.MallHostApp;

/** The shop module run as an app of its own: its debug Application injects the launcher's screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallHostApp.class)
public class MallModuleAppTest {
    @Test
    public void launcherOpensTheShopWhoseHomeLoadsForAChosenAddress() {
        // ShopFlows.open builds the launcher, and the shop home it exposes as shop.home is where
        // the later address-dependent checks look.
        ShopFlows shop = ShopFlows.open(MallLauncherActivity.class);
        TabLayout tabs = shop.activity.findViewById(R.id.tl);
        assertEquals("商城", tabs.getTabAt(0).getText().toString());
        assertEquals("个人中心", tabs.getTabAt(1).getText().toString());
        shop.chooseAddress("北京市", "北京市", "东城区", "39.91", "116.40");
        // The tips bar appears asynchronously after the address is chosen, so the test polls for
        // up to 15 seconds instead of asserting at once.
        TestSupport.until(() -> shop.home.findViewById(R.id.fl_tips).getVisibility() == View.VISIBLE, 15000);
        assertEquals("最快30分钟送达", ((TextView) shop.home.findViewById(R.id.tv_home_delivery)).getText().toString());
    }
}
