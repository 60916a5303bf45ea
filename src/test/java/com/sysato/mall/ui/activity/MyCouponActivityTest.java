/*
 * Gives a fresh buyer the newcomer coupons, uses one of them on an order, then opens the coupons
 * screen, where page 0 lists the usable coupons and page 1 the used ones. list() gathers coupon
 * RecyclerViews from the child fragments of every fragment and returns one only when exactly two
 * exist, so rows() reads zero until both pages are built. The second test checks that a buyer with
 * no coupons sees the empty page.
 */
package com.sysato.mall.ui.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.common.ui.activity.AccountFlows;
import com.sysato.icebox.ui.activity.PhoneMainActivity;
import com.sysato.mall.BuyFlows;
import com.sysato.mall.ui.fragment.CouponsDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** My coupons: the usable and the unusable (used) list, "去使用" back to the shop, and no coupons at all. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponActivityTest {
    private MyCouponActivity activity;

    private RecyclerView list(int page) {
        List<RecyclerView> lists = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            for (Fragment c : f.getChildFragmentManager().getFragments())
                if (c instanceof CouponsDetailsFragment && c.getView() != null) lists.add(c.getView().findViewById(R.id.rv_coupons_content));
        // Null is returned until both lists exist; the page index then follows the order in which
        // the fragment managers list them.
        return lists.size() == 2 ? lists.get(page) : null;
    }

    private int rows(int page) {
        RecyclerView l = list(page);
        // A missing list or adapter counts as zero rows, so until keeps polling instead of
        // throwing.
        return l == null || l.getAdapter() == null ? 0 : l.getAdapter().getItemCount();
    }

    @Test
    public void usableAndUsedCouponsThenGoUseOpensTheShop() {
        BuyFlows.freshBuyer();
        BuyFlows.core().getHelpContent().blockingFirst(); // the newcomer pack: 新人立减10元, 新人满50减15
        BuyFlows.addAddress("郑十");
        BuyFlows.addToCart(103, 3);
        BuyFlows.placeOrder(0); // the order takes the best coupon, 新人立减10元

        activity = Robolectric.buildActivity(MyCouponActivity.class).setup().visible().get();
        // One usable and one used are expected, because the newcomer pack gave two coupons and the
        // order used one.
        TestSupport.until(() -> rows(0) == 1 && rows(1) == 1, 15000);
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.vp_coupons)).getAdapter().getCount());
        View usable = BuyFlows.row(list(0), 0);
        assertEquals("新人满50减15", ((TextView) usable.findViewById(R.id.tv_coupon_assign)).getText().toString());
        assertEquals("新人立减10元", ((TextView) BuyFlows.row(list(1), 0).findViewById(R.id.tv_coupon_assign)).getText().toString());
        // On a used coupon the go-use button must not be visible, so GONE and INVISIBLE both pass.
        assertNotEquals(View.VISIBLE, BuyFlows.row(list(1), 0).findViewById(R.id.bt_go_use).getVisibility());

        // Called before the click, so startedFor finds the intent this click opens.
        AccountFlows.started();
        usable.findViewById(R.id.bt_go_use).performClick();
        Intent shop = AccountFlows.startedFor(PhoneMainActivity.class);
        // The main screen intent started from the usable coupon's button must carry store=true.
        assertTrue(shop.getBooleanExtra("store", false));
    }

    @Test
    public void noCouponsShowsTheEmptyPage() {
        BuyFlows.freshBuyer();
        activity = Robolectric.buildActivity(MyCouponActivity.class).setup().visible().get();
        TestSupport.until(() -> activity.findViewById(R.id.ll_not_coupon).getVisibility() == View.VISIBLE, 15000);
        // With no coupons, the content frame is GONE while the empty layout is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.fl_my_coupon).getVisibility());
    }
}
