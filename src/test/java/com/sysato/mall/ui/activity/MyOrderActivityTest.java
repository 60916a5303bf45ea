/*
 * Drives MyOrderActivity under Robolectric against orders that BuyFlows sets up first: a fresh
 * buyer, an address, cart items and placed orders. open builds the activity on a chosen starting
 * tab. list waits until the ViewPager has created the fragment and view for a tab, then returns
 * its RecyclerView, and rows counts what that list's adapter holds. Each test changes order state
 * through BuyFlows.core(), before opening or while the list is shown, then taps row buttons and
 * popups. It polls with TestSupport.until until the lists and the server's trade state agree. open
 * must run first, since the other helpers read the activity it sets.
 */
package com.sysato.mall.ui.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.impl.LoadingPopupView;
import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.mall.BuyFlows;
import com.sysato.mall.core.bean.OrderPayParams;
import com.sysato.mall.ui.widget.PaymentPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My orders: five status tabs of MyOrderListFragment, cancel and continue to pay from the list. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {
    /**
     * Set by open; fragment and list dereference it, so calling them before open throws a
     * NullPointerException.
     */
    private MyOrderActivity activity;

    /**
     * The "order_status" extra picks the starting tab: opening with 1 leaves the ViewPager on item
     * 1, as the first test asserts. visible() attaches the window so clicks and isShown behave as
     * on a device.
     */
    private void open(int status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("order_status", status);
        activity = Robolectric.buildActivity(MyOrderActivity.class, intent).setup().visible().get();
    }

    /** The list of the tab at the position (FragmentPagerAdapter tags its fragments by position). */
    private RecyclerView list(int tab) {
        // The pager creates fragments and their views after the activity is set up, so this polls
        // for up to 15000 ms; the null check comes first because fragment(tab) is null until the
        // page exists.
        TestSupport.until(() -> fragment(tab) != null && fragment(tab).getView() != null, 15000);
        return fragment(tab).getView().findViewById(R.id.rv_my_order_list);
    }

    private Fragment fragment(int tab) {
        // Rebuilds the tag FragmentPagerAdapter gives a page, "android:switcher:" + pager id + ":"
        // + position, so a page the adapter has not instantiated yet yields null.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_order_container + ":" + tab);
    }

    private static int rows(RecyclerView list) {
        // A list with no adapter yet counts as empty, so polling conditions can run before the
        // fragment attaches its adapter instead of throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void statusTabsListTheOrdersAndCancelFromTheList() {
        BuyFlows.freshBuyer();
        BuyFlows.addAddress("孙七");
        BuyFlows.addToCart(103, 3);
        // Two orders are placed: the first is cancelled at once so it ends closed, and the second
        // stays unpaid. Asserting code 200 makes sure the setup cancel succeeded before the screen
        // reads its lists.
        String closed = BuyFlows.placeOrder();
        BuyFlows.addToCart(104, 4);
        String unpaid = BuyFlows.placeOrder();
        assertEquals(200, BuyFlows.core().cancelOrder(closed).blockingFirst().code());

        open(1);
        TabLayout tabs = activity.findViewById(R.id.tl_order_tabs);
        assertEquals(5, tabs.getTabCount());
        assertEquals("待付款", tabs.getTabAt(1).getText().toString());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_order_container)).getCurrentItem());
        // Tab 1 is current, yet list(0) also finds its fragment because ViewPager keeps the
        // adjacent page alive by default; pending should hold only the unpaid order and all should
        // hold both.
        RecyclerView pending = list(1), all = list(0);
        TestSupport.until(() -> rows(pending) == 1 && rows(all) == 2, 15000);
        View row = BuyFlows.row(pending, 0);
        assertEquals("待付款", text(row, R.id.tv_order_status));
        // In the all tab the earlier, cancelled order is row 1, so the newer order is listed
        // first.
        assertEquals("已关闭", text(BuyFlows.row(all, 1), R.id.tv_order_status));

        assertEquals("取消订单", text(row, R.id.bt_left));
        row.findViewById(R.id.bt_left).performClick();
        // Cancelling asks for confirmation in a popup; tv_confirm accepts it.
        BuyFlows.popup(activity).findViewById(R.id.tv_confirm).performClick();
        // After the cancel the pending tab empties, the server reports CLOSED, and the all tab
        // refreshes so that row 0, the order just cancelled, reads 已关闭.
        TestSupport.until(() -> rows(pending) == 0, 15000);
        assertEquals("CLOSED", BuyFlows.core().getPayInfo(unpaid).blockingFirst().getTradeState());
        assertEquals("已关闭", text(BuyFlows.row(all, 0), R.id.tv_order_status));
    }

    @Test
    public void continueToPayChecksTheTradeStateThenPaysByAlipayAndStaysUnpaid() {
        BuyFlows.freshBuyer();
        BuyFlows.addAddress("周八");
        BuyFlows.addToCart(103, 3);
        String number = BuyFlows.placeOrder();
        // A WeChat pay request made directly through core gives the order a pay number, so the
        // screen's continue-to-pay path must ask for the trade state before offering payment.
        OrderPayParams earlier = new OrderPayParams(); // an earlier payment attempt left a pay number
        earlier.setOrderNumbers(number);
        earlier.setPayType(3);
        BuyFlows.core().payWithWechat(earlier).blockingFirst();

        open(1);
        RecyclerView pending = list(1);
        TestSupport.until(() -> rows(pending) == 1, 15000);
        View row = BuyFlows.row(pending, 0);
        assertEquals("继续支付", text(row, R.id.bt_right));
        row.findViewById(R.id.bt_right).performClick();
        TestSupport.until(() -> BuyFlows.popup(activity) instanceof PaymentPopup, 15000); // NOTPAY: paying again is offered
        PaymentPopup pay = (PaymentPopup) BuyFlows.popup(activity);
        BuyFlows.row(pay.findViewById(R.id.rv_dialog_content), 1).performClick(); // 支付宝支付
        pay.findViewById(R.id.btn_dialog_complete).performClick();
        // Picking row 1 and completing sends a new pay request; the order's pay type becoming 2
        // shows it reached the server, while no payment is completed, so the trade state stays
        // NOTPAY.
        TestSupport.until(() -> BuyFlows.core().getOrderDetail(number).blockingFirst().getPayType() == 2, 15000);
        assertEquals("NOTPAY", BuyFlows.core().getPayInfo(number).blockingFirst().getTradeState());
    }

    @Test
    public void cancellingAnOrderAlreadyCancelledElsewhereHidesTheLoadingPopup() {
        BuyFlows.freshBuyer();
        BuyFlows.addAddress("冯十");
        BuyFlows.addToCart(103, 3);
        String number = BuyFlows.placeOrder();

        open(1);
        RecyclerView pending = list(1);
        TestSupport.until(() -> rows(pending) == 1, 15000);
        View row = BuyFlows.row(pending, 0);
        BuyFlows.core().cancelOrder(number).blockingFirst(); // cancelled elsewhere while the list shows it
        row.findViewById(R.id.bt_left).performClick();
        BuyFlows.popup(activity).findViewById(R.id.tv_confirm).performClick();
        // Right after confirming, the confirm popup is replaced by a loading popup; waiting for no
        // popup at all shows that the failed cancel answer still dismisses it.
        assertTrue(BuyFlows.popup(activity) instanceof LoadingPopupView);
        TestSupport.until(() -> BuyFlows.popup(activity) == null, 15000);
    }
}
