/*
 * Tests the shop home tab through ShopFlows, whose `home` field is the fragment's root view.
 * open() keeps both the flow and that view for the helpers. Without a location the home shows the
 * no-shop layout. Choosing an address through the flow fills the header, banners, category grid,
 * promotion tiles and liked goods, and each of these is awaited on its own. Screens the home
 * starts are read back by class through ShopFlows.started. The newcomer coupon strip behaves
 * differently for a guest, for a new user and after the coupons have been claimed.
 */
package com.sysato.mall.ui.fragment;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.common.ui.activity.AccountFlows;
import com.sysato.common.ui.activity.DirectLoginActivity;
import com.sysato.mall.ShopFlows;
import com.sysato.mall.core.bean.ProductTypeEntity;
import com.sysato.mall.core.bean.PushProduct;
import com.sysato.mall.ui.activity.MallProductTypeActivity;
import com.sysato.mall.ui.activity.MallPushProductActivity;
import com.sysato.mall.ui.activity.MyCouponActivity;
import com.sysato.mall.ui.adapter.CouponAdapter3;
import com.sysato.mall.ui.adapter.PushProductAdapter;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The shop tab of PhoneMainActivity (MallMainFragment by ARouter /mall/main). */
@RunWith(RobolectricTestRunner.class)
public class MallMainFragmentTest {
    private ShopFlows shop;
    private View root;

    private void open(ShopFlows s) {
        shop = s;
        root = s.home;
    }

    private PushProductAdapter pushAdapter() {
        return (PushProductAdapter) ((RecyclerView) root.findViewById(R.id.rv_push_goods)).getAdapter();
    }

    private boolean tilesLoaded() {
        // True once each of the first four promotion tiles holds its product list; each tile is
        // filled from its own list, so checking one tile is not enough.
        for (int i = 0; i < 4; i++) if (((PushProduct) pushAdapter().getItem(i)).getProductListEntity() == null) return false;
        return true;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void withoutLocationNoShopThenChosenAddressFillsTheHome() {
        open(ShopFlows.open());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_not_shop).getVisibility());
        assertNotEquals(View.VISIBLE, root.findViewById(R.id.appBarLayout).getVisibility());

        shop.chooseAddress("北京市", "北京市", "东城区", "39.91", "116.40");
        // The tips strip is awaited first, and then the app bar and the no-shop layout are checked
        // to have swapped visibility.
        TestSupport.until(() -> root.findViewById(R.id.fl_tips).getVisibility() == View.VISIBLE, 15000);
        assertEquals(View.VISIBLE, root.findViewById(R.id.appBarLayout).getVisibility());
        assertNotEquals(View.VISIBLE, root.findViewById(R.id.ll_not_shop).getVisibility());
        // "建国路1号" is not among the values passed to chooseAddress.
        assertTrue(text(root, R.id.tv_send_address).contains("建国路1号"));
        // delivery tips from the shop's delivery rule
        assertEquals("最快30分钟送达", text(root, R.id.tv_home_delivery));
        assertEquals("满49.0元免配送费", text(root, R.id.tv_home_money));
        // carousel banners (type 1) of the shop
        TestSupport.until(() -> ((ViewPager) ((Banner) root.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount() == 2, 10000);
        // category grid: the four top categories on one page
        ViewPager types = root.findViewById(R.id.vp_goods_type);
        TestSupport.until(() -> types.getAdapter() != null, 10000);
        // Four categories fit on a single grid page.
        assertEquals(1, types.getAdapter().getCount());
        // the four promotion tiles, each from its own list
        TestSupport.until(this::tilesLoaded, 10000);
        assertEquals("打折专区", ((PushProduct) pushAdapter().getItem(0)).getTitle());
        // Index 2 is the seckill tile, and its list holds one record.
        assertFalse(((PushProduct) pushAdapter().getItem(2)).isNoProduct()); // seckill: the eggs
        assertEquals(1, ((PushProduct) pushAdapter().getItem(2)).getProductListEntity().getRecords().size());
        // liked goods below
        RecyclerView liked = root.findViewById(R.id.fl_like_goods).findViewById(R.id.rv_goods);
        TestSupport.until(() -> liked.getAdapter() != null && liked.getAdapter().getItemCount() > 1, 10000);
    }

    @Test
    public void categoryAndPromotionTilesOpenTheirScreens() {
        open(ShopFlows.openBeijingShop());
        ViewPager types = root.findViewById(R.id.vp_goods_type);
        TestSupport.until(() -> types.getChildCount() > 0 && tilesLoaded(), 10000);
        GridView grid = (GridView) types.getChildAt(0);
        assertEquals(4, grid.getAdapter().getCount());
        // Position 1 is 时令蔬菜, whose entity travels to the category screen as a serializable extra.
        grid.performItemClick(null, 1, 1);
        Intent next = ShopFlows.started(MallProductTypeActivity.class);
        assertEquals("时令蔬菜", ((ProductTypeEntity) next.getSerializableExtra("product_type_entity")).getCategoryName());

        RecyclerView tiles = root.findViewById(R.id.rv_push_goods);
        // The tab is not laid out in the test, and the RecyclerView creates child views only after
        // measure and layout, so getChildAt(2) depends on these two calls.
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1000, 2000);
        tiles.getChildAt(2).performClick();
        next = ShopFlows.started(MallPushProductActivity.class);
        assertEquals("秒杀专场", ((PushProduct) next.getSerializableExtra("product_info_push_list")).getTitle());
    }

    @Test
    public void addressWithNoShopNearShowsTheNoShopLayout() {
        open(ShopFlows.openBeijingShop());
        // Shanghai coordinates: with no shop near them, the home falls back to the no-shop layout.
        shop.chooseAddress("上海市", "上海市", "黄浦区", "31.23", "121.47");
        TestSupport.until(() -> root.findViewById(R.id.ll_not_shop).getVisibility() == View.VISIBLE, 15000);
        assertNotEquals(View.VISIBLE, root.findViewById(R.id.appBarLayout).getVisibility());
    }

    @Test
    public void newcomerCouponStripAsksAGuestToLogIn() {
        open(ShopFlows.openBeijingShop());
        TestSupport.until(() -> root.findViewById(R.id.ll_newcomer_coupon).getVisibility() == View.VISIBLE, 10000);
        assertEquals("新人25元", text(root, R.id.tv_newcomer_coupon_money_sum));
        assertEquals(2, ((RecyclerView) root.findViewById(R.id.rv_coupon)).getAdapter().getItemCount());
        // A guest's tap only shows the toast and starts the login screen.
        root.findViewById(R.id.ll_newcomer_coupon).performClick();
        assertEquals("请先登录账号！", ShadowToast.getTextOfLatestToast());
        assertNotNull(AccountFlows.startedFor(DirectLoginActivity.class));
    }

    @Test
    public void newUserClaimsTheNewcomerCouponsOnce() {
        // A freshly registered phone makes a new user; started() drops the intents left over from
        // the login.
        AccountFlows.smsLogin(AccountFlows.freshPhone());
        AccountFlows.started();
        open(ShopFlows.openBeijingShop());
        TestSupport.until(() -> root.findViewById(R.id.ll_newcomer_coupon).getVisibility() == View.VISIBLE, 10000);
        CouponAdapter3 coupons = (CouponAdapter3) ((RecyclerView) root.findViewById(R.id.rv_coupon)).getAdapter();
        // The watermark is off before the claim and is on after it.
        assertFalse(coupons.getShowWatermark());
        root.findViewById(R.id.ll_newcomer_coupon).performClick();
        ShopFlows.started(MyCouponActivity.class);
        assertTrue(coupons.getShowWatermark()); // claimed: the strip's coupons are marked
        // a second claim is refused by the server ("已领取过") and leads to the coupons again
        root.findViewById(R.id.ll_newcomer_coupon).performClick();
        ShopFlows.started(MyCouponActivity.class);
        // the home of a new visit no longer offers the pack
        open(ShopFlows.openBeijingShop());
        // The pause lets the new home finish its loads before the check that the strip stays
        // hidden.
        TestSupport.idle(1000);
        assertNotEquals(View.VISIBLE, root.findViewById(R.id.ll_newcomer_coupon).getVisibility());
    }
}
