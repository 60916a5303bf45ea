/*
 * Opens promotion tiles on the Beijing shop home and checks the deals screen each one launches.
 * openTile waits for the tile's data, lays out the tile list and clicks the slot. list() then
 * gathers product names from every attached fragment whose push type argument matches, reading
 * adapter data rather than laid-out rows. The tests check the title, the tabs or their absence,
 * the selected page and the lists under push types 0 to 4.
 */
package com.sysato.mall.ui.activity;

import static org.junit.Assert.*;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.mall.ShopFlows;
import com.sysato.mall.core.bean.ProductInfoEntity;
import com.sysato.mall.core.bean.PushProduct;
import com.sysato.mall.ui.fragment.MallPushProductFragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The promotion tiles of the shop home and the lists they open. */
@RunWith(RobolectricTestRunner.class)
public class MallPushProductActivityTest {
    private MallPushProductActivity activity;

    /** Taps the promotion tile at the slot (0 discount, 1 limited, 2 seckill, 3 new) once its list has loaded. */
    private void openTile(int slot) {
        ShopFlows shop = ShopFlows.openBeijingShop();
        RecyclerView tiles = shop.home.findViewById(R.id.rv_push_goods);
        // getItem(slot) is the tile's PushProduct, and a non-null product list means that tile's
        // data has arrived.
        TestSupport.until(() -> ((PushProduct) ((BaseQuickAdapter) tiles.getAdapter()).getItem(slot)).getProductListEntity() != null, 15000);
        // Measuring and laying out the tile list creates the tile views that getChildAt(slot)
        // needs.
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1000, 2000);
        tiles.getChildAt(slot).performClick();
        activity = Robolectric.buildActivity(MallPushProductActivity.class, ShopFlows.started(MallPushProductActivity.class))
                .setup().visible().get();
    }

    /** The products listed by the fragment of the push type. */
    private List<String> list(int pushType) {
        List<String> out = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Fragments without a view yet are skipped, so a tab that is not built gives an empty
            // list instead of a crash, and the until calls keep polling until it fills.
            if (f instanceof MallPushProductFragment && f.getArguments().getInt("product_push_type_key") == pushType && f.getView() != null) {
                RecyclerView rv = f.getView().findViewById(R.id.rv_push_product_info);
                for (Object p : ((BaseQuickAdapter) rv.getAdapter()).getData()) out.add(((ProductInfoEntity) p).getProdName());
            }
        }
        return out;
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    @Test
    public void newProductsTileListsTheNewestFirst() {
        openTile(3);
        assertEquals("新品推荐", title());
        assertEquals(View.GONE, activity.findViewById(R.id.tl_limit_title).getVisibility());
        // The test waits for at least ten products before checking that the newest one is at index
        // 0.
        TestSupport.until(() -> list(0).size() >= 10, 15000);
        assertEquals("原味酸奶", list(0).get(0));
    }

    @Test
    public void seckillTileOpensOnTheSeckillTabBesideTheSpecials() {
        openTile(2);
        assertEquals("每日必抢", title());
        TabLayout tabs = activity.findViewById(R.id.tl_limit_title);
        assertEquals("限时特惠", tabs.getTabAt(0).getText().toString());
        // The seckill tile opens the pager on index 1, while tab 0 stays the specials.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_push_product_info)).getCurrentItem());
        // Both fragments need views to be read, so the test waits until the selected seckill page
        // and the specials page beside it have both loaded.
        TestSupport.until(() -> !list(2).isEmpty() && !list(1).isEmpty(), 15000);
        assertEquals("[土鸡蛋]", list(2).toString());           // seckill/pageProd
        assertTrue(list(1).contains("红富士苹果"));             // prod/preferentialProdList
        assertFalse(list(1).contains("菠菜"));                  // no saving, no special
    }

    @Test
    public void discountTileListsTodayAndYesterdayDiscounts() {
        openTile(0);
        assertEquals("打折专区", title());
        TabLayout tabs = activity.findViewById(R.id.tl_limit_title);
        assertEquals("今日打折", tabs.getTabAt(0).getText().toString());
        // Tabs 3 and 4 load separately, so the test waits until both are non-empty before
        // comparing them.
        TestSupport.until(() -> !list(3).isEmpty() && !list(4).isEmpty(), 15000);
        assertEquals("[红富士苹果, 砂糖桔, 胡萝卜, 纯牛奶]", list(3).toString()); // prod/todayPriceProdList
        assertEquals(4, list(4).size());                                      // prod/todayPriceHistoryDiscount
        assertEquals("胡萝卜", list(4).get(0));                                // deepest discount first
        // the discount banner (image type 4) of the shop
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Push type 3's fragment holds the discount banner, and the loop polls until its pager
            // has exactly one page.
            if (f instanceof MallPushProductFragment && f.getArguments().getInt("product_push_type_key") == 3) {
                Banner banner = f.getView().findViewById(R.id.hight_product_banner);
                TestSupport.until(() -> ((ViewPager) banner.getChildAt(0)).getAdapter().getCount() == 1, 10000);
            }
        }
    }
}
