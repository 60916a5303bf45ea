/*
 * Tests the product detail screen reached two ways: by tapping the first carousel banner on the
 * Beijing shop home, and by tapping the first seckill product in the deals list opened from
 * promotion tile 2. Helpers find the newest popup on the decor view, read the cart badge's private
 * count by reflection, and identify the collect icon by the resource its drawable was created
 * from. The tests cover the price, SKU choice and delivery tips; the cart count and favourite
 * toggling for a logged-in user; and seckill buy-now asking a guest to log in and then opening
 * settlement.
 */
package com.sysato.mall.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.common.ui.activity.AccountFlows;
import com.sysato.common.ui.activity.DirectLoginActivity;
import com.sysato.common.ui.widget.MessageCountIndicator;
import com.sysato.mall.ShopFlows;
import com.sysato.mall.core.bean.OrderConfirmParams;
import com.sysato.mall.core.bean.PushProduct;
import com.sysato.mall.ui.fragment.MallPushProductFragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Product details, opened from the shop home's carousel (its first banner shows the apples). */
@RunWith(RobolectricTestRunner.class)
public class MallProductInfoActivityTest {
    /**
     * Set by openFromCarousel or by the seckill test and read by every helper, so the helpers may
     * only run after one of those has opened the screen.
     */
    private MallProductInfoActivity activity;

    private void openFromCarousel() {
        ShopFlows shop = ShopFlows.openBeijingShop();
        Banner banner = shop.home.findViewById(R.id.banner);
        // The banner's first child is taken as its ViewPager, and waiting for a count of 2 means
        // both carousel items have arrived.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        TestSupport.until(() -> pages.getAdapter().getCount() == 2, 15000);
        // Measuring and laying out by hand at 1000x400 gives the pager a size, so its page views
        // exist as children before getChildAt(0) is clicked.
        pages.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1000, 400);
        pages.getChildAt(0).performClick();
        // The intent the click launched is used to build the activity, so the product extras
        // arrive as they would in the app.
        activity = Robolectric.buildActivity(MallProductInfoActivity.class, ShopFlows.started(MallProductInfoActivity.class)).setup().visible().get();
        // The app bar title fills in after the details load, and polling on 红富士苹果 is the signal
        // that the page is ready.
        TestSupport.until(() -> "红富士苹果".equals(text(activity.findViewById(R.id.appBarLayout), R.id.tv_title)), 15000);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The popup shown last over the screen. */
    private BasePopupView popup() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Walking back from the last child returns the most recently attached popup when several
        // are present.
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (decor.getChildAt(i) instanceof BasePopupView) return (BasePopupView) decor.getChildAt(i);
        }
        throw new AssertionError("no popup");
    }

    private int cartBadge() {
        // the badge only draws its count; it has no getter
        try {
            // The field is looked up on MessageCountIndicator itself, so a renamed or removed
            // count field throws and fails the test instead of giving a default.
            java.lang.reflect.Field count = MessageCountIndicator.class.getDeclaredField("count");
            count.setAccessible(true);
            return count.getInt(activity.findViewById(R.id.mci_shopping_cart_count));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private int collectIcon() {
        // The comparison uses the resource id that Robolectric's shadow recorded for the drawable,
        // which tells the plain collect mipmap from the selected one.
        return shadowOf(((ImageButton) activity.findViewById(R.id.iv_product_collect)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void detailsWithPriceDeliveryTipsAndTheSkuPopup() {
        openFromCarousel();
        View page = activity.findViewById(R.id.appBarLayout);
        assertEquals("脆甜多汁 产地直发", text(page, R.id.tv_sub_title));
        // today's price: the limit layout shows it over the struck regular price
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_limit_product).getVisibility());
        // For the 500g SKU the limit price 5.9 is shown over the regular 6.8, and the old price
        // text has no currency sign.
        assertEquals("¥5.9/规格", text(page, R.id.tv_product_limit_new_price));
        assertEquals("6.8", text(page, R.id.tv_product_limit_old_price));
        assertEquals("已选：500g", text(page, R.id.tv_product_select_sku));
        // The detail carousel has one page here, unlike the two pages on the home carousel.
        assertEquals(1, ((ViewPager) ((Banner) activity.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        // The tips come from a separate delivery lookup, so the test polls for them before
        // asserting the exact text, including its leading space and the 49.0 free-shipping
        // threshold.
        TestSupport.until(() -> text(page, R.id.tv_product_tips).contains("最快30分钟到达"), 15000);
        assertEquals(" 现在下单，最快30分钟到达，满49.0元免运费", text(page, R.id.tv_product_tips));

        page.findViewById(R.id.tv_product_select_sku).performClick();
        BasePopupView popup = popup();
        RecyclerView skus = popup.findViewById(R.id.rv_product_sku);
        assertEquals(2, skus.getAdapter().getItemCount());
        // measure(0, 0) uses UNSPECIFIED specs, which lets both SKU rows be laid out as children;
        // row 1 is the 1kg option.
        skus.measure(0, 0);
        skus.layout(0, 0, 1000, 400);
        skus.getChildAt(1).performClick();
        // Choosing 1kg updates three views together, the popup price, the selected label and the
        // page's limit price, all to 11.21.
        assertEquals("¥11.21/规格", text(popup, R.id.tv_price));
        assertEquals("已选：1kg", text(page, R.id.tv_product_select_sku));
        assertEquals("¥11.21/规格", text(page, R.id.tv_product_limit_new_price));
    }

    @Test
    public void addToCartCountFollowsAndFavouriteToggles() {
        // A fresh account starts with an empty cart, so the badge counts 1 and then 2 follow only
        // from these two taps.
        AccountFlows.smsLogin(AccountFlows.freshPhone());
        openFromCarousel();
        // The plain icon shows that the product is not yet a favourite of the new account.
        assertEquals(R.mipmap.ic_product_collect, collectIcon());
        View add = activity.findViewById(R.id.bt_add_shopping_cart);
        assertEquals("加入购物车", ((TextView) add).getText().toString());
        add.performClick();
        TestSupport.until(() -> cartBadge() == 1, 15000);
        TestSupport.idle(1100); // the button takes one tap a second
        add.performClick();
        TestSupport.until(() -> cartBadge() == 2, 15000);

        activity.findViewById(R.id.iv_product_collect).performClick();
        TestSupport.until(() -> collectIcon() == R.mipmap.ic_product_collect_select, 15000);
        // The same one-second wait is needed before the second collect tap, which must switch the
        // icon back.
        TestSupport.idle(1100);
        activity.findViewById(R.id.iv_product_collect).performClick();
        TestSupport.until(() -> collectIcon() == R.mipmap.ic_product_collect, 15000);
    }

    @Test
    public void seckillBuyNowAsksAGuestToLogInThenGoesToSettlement() {
        ShopFlows shop = ShopFlows.openBeijingShop();
        RecyclerView tiles = shop.home.findViewById(R.id.rv_push_goods);
        // Slot 2 is the seckill tile, and the click waits until that tile's product list has been
        // set.
        TestSupport.until(() -> ((PushProduct) ((BaseQuickAdapter) tiles.getAdapter()).getItem(2)).getProductListEntity() != null, 15000);
        // A RecyclerView creates its row views only during layout, so measure and layout must come
        // before getChildAt.
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1000, 2000);
        tiles.getChildAt(2).performClick();
        MallPushProductActivity deals = Robolectric.buildActivity(MallPushProductActivity.class, ShopFlows.started(MallPushProductActivity.class))
                .setup().visible().get();
        RecyclerView seckill = null;
        // Among the deals fragments, the one whose push type argument is 2 holds the seckill list;
        // if none matches, seckill stays null and the following calls throw.
        for (Fragment f : deals.getSupportFragmentManager().getFragments()) {
            if (f instanceof MallPushProductFragment && f.getArguments().getInt("product_push_type_key") == 2) seckill = f.getView().findViewById(R.id.rv_push_product_info);
        }
        // The copy into an effectively final local lets the polling lambda capture it.
        RecyclerView list = seckill;
        TestSupport.until(() -> list.getAdapter().getItemCount() > 0, 15000);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        Intent info = ShopFlows.started(MallProductInfoActivity.class);
        // Writing the intent to a parcel makes any extra that cannot be parcelled fail here, as it
        // would on a device.
        info.writeToParcel(Parcel.obtain(), 0); // as the system does on every start
        activity = Robolectric.buildActivity(MallProductInfoActivity.class, info).setup().visible().get();
        View page = activity.findViewById(R.id.appBarLayout);
        TestSupport.until(() -> "土鸡蛋限时秒杀".equals(text(page, R.id.tv_title)), 15000);
        assertEquals("限时秒杀", text(page, R.id.tv_sub_title));
        assertEquals("¥6.9/规格", text(page, R.id.tv_product_limit_new_price));
        TextView buy = activity.findViewById(R.id.bt_add_shopping_cart);
        assertEquals("立即抢购", buy.getText().toString());

        buy.performClick();
        // A guest's tap shows this toast, and started() then fetches the login intent that the tap
        // launched.
        assertEquals("请先登录账号！", ShadowToast.getTextOfLatestToast());
        ShopFlows.started(DirectLoginActivity.class);

        AccountFlows.smsLogin(AccountFlows.freshPhone());
        TestSupport.idle(1100); // the button takes one tap a second
        buy.performClick();
        Intent settle = ShopFlows.started(SettlementActivity.class);
        assertTrue(settle.getBooleanExtra("seckill", false));
        // The total is one unit at the seckill price of 6.9, compared with a 0.001 tolerance for
        // the double.
        assertEquals(6.9, settle.getDoubleExtra("total", 0), 0.001);
        // The confirm params come out of the parcelled extras, so they must carry the seckill SKU
        // id intact.
        assertEquals(9001L, ((OrderConfirmParams) settle.getParcelableExtra("selected")).getSeckillSkuId().longValue());
    }
}
