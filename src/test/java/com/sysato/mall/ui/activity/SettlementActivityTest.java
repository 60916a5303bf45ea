/*
 * Tests SettlementActivity, entered from the cart or with a seckill intent, on buyers, addresses
 * and carts prepared through BuyFlows. settleFromCart opens ShoppingCartActivity, waits for settle
 * to be enabled and returns the SettlementActivity intent it starts. chooseFirstDeliveryTime
 * completes the delivery-time popup, which either submit or the time row opens. Tests check the
 * shown address and amounts, change the address through ShippingAddressManageActivity in choose
 * mode, enter notes and pick a coupon. On submit they expect OrderDetailsActivity to start, or the
 * server's refusal to be toasted; text reads TextViews of the activity under test.
 */
package com.sysato.mall.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.common.ui.activity.AccountFlows;
import com.sysato.mall.BuyFlows;
import com.sysato.mall.core.bean.OrderConfirmParams;
import com.sysato.mall.core.bean.OrderSubmitResponse;
import com.sysato.mall.ui.widget.SimplePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Settlement: from the cart, address from the address screen, notes and delivery time popups, submit to the order details. */
@RunWith(RobolectricTestRunner.class)
public class SettlementActivityTest {
    /**
     * Set by each test before text or chooseFirstDeliveryTime use it.
     */
    private SettlementActivity activity;

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks the first slot in the open delivery-time popup; binding the chosen slot reports it. */
    private void chooseFirstDeliveryTime() {
        BasePopupView time = BuyFlows.popup(activity);
        assertNotNull(time);
        // The slot list fills after the popup opens, so the test waits until it has rows; row 0 is
        // then laid out through BuyFlows.row, whose return value is not needed.
        TestSupport.until(() -> time.findViewById(R.id.rv_time) != null
                && ((RecyclerView) time.findViewById(R.id.rv_time)).getAdapter().getItemCount() > 0, 15000);
        BuyFlows.row(time.findViewById(R.id.rv_time), 0);
        time.findViewById(R.id.btn_dialog_complete).performClick();
    }

    /** Opens the cart and taps settle; returns the intent the cart starts. */
    private static Intent settleFromCart() {
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().visible().get();
        // Settle is enabled only after the cart has loaded; the started intent is peeked while
        // polling so it is not used up, then taken and checked to target SettlementActivity.
        TestSupport.until(() -> cart.findViewById(R.id.tv_settlement).isEnabled(), 15000);
        cart.findViewById(R.id.tv_settlement).performClick();
        TestSupport.until(() -> shadowOf(cart).peekNextStartedActivity() != null, 15000);
        Intent intent = shadowOf(cart).getNextStartedActivity();
        assertEquals(SettlementActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void chosenAddressNotesAndDeliveryTimeThenSubmitOpensOrderDetails() {
        BuyFlows.freshBuyer();
        BuyFlows.addAddress("张三");
        BuyFlows.addAddress("李四");
        BuyFlows.addToCart(103, 3); // oranges 3 x 9.9
        activity = Robolectric.buildActivity(SettlementActivity.class, settleFromCart()).setup().visible().get();
        // The first address added, 张三, is the one shown by default; 34.7 is 29.7 plus 5 freight.
        TestSupport.until(() -> text(R.id.tv_shipping_people).startsWith("张三"), 15000);
        assertEquals("建国路1号2单元", text(R.id.tv_shipping_address));
        assertEquals("¥29.7", text(R.id.tv_amount_before));
        assertEquals("¥34.7", text(R.id.tv_amount)); // freight 5 below 49

        // the address row opens the address screen in choose mode; picking 李四 confirms again
        activity.findViewById(R.id.rl_address).performClick();
        // The choose intent is replayed into ShippingAddressManageActivity. Tapping row 1 finishes
        // that screen with a result, which receiveResult hands back to settlement as an activity
        // result.
        Intent choose = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.sysato.mall.intent.action.CHOOSE_DELIVERY_ADDRESS", choose.getAction());
        ShippingAddressManageActivity manage = Robolectric.buildActivity(ShippingAddressManageActivity.class, new Intent(choose)).setup().visible().get();
        RecyclerView list = manage.findViewById(R.id.recyclerView);
        TestSupport.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 15000);
        BuyFlows.row(list, 1).performClick();
        assertTrue(manage.isFinishing());
        shadowOf(activity).receiveResult(choose, shadowOf(manage).getResultCode(), shadowOf(manage).getResultIntent());
        TestSupport.until(() -> text(R.id.tv_shipping_people).startsWith("李四"), 15000);

        activity.findViewById(R.id.rl_notes).performClick();
        BasePopupView notes = BuyFlows.popup(activity);
        // The idle lets the notes popup inflate before its EditText is looked up.
        TestSupport.idle(200);
        ((EditText) notes.findViewById(R.id.et_delivery_notes)).setText("放门口");
        notes.findViewById(R.id.btn_dialog_complete).performClick();
        assertEquals("放门口", text(R.id.tv_note));

        // submitting without a delivery time opens the time popup; its first slot is chosen
        activity.findViewById(R.id.btn_submit).performClick();
        chooseFirstDeliveryTime();
        // A one-element array lets the lambda keep the captured intent. "pay" true makes the
        // details screen open its payment popup, and settlement finishes itself.
        Intent[] details = new Intent[1];
        TestSupport.until(() -> (details[0] = AccountFlows.startedFor(OrderDetailsActivity.class)) != null, 15000);
        assertTrue(details[0].getBooleanExtra("pay", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void seckillOrderIsPlacedThroughTheWebSocket() {
        BuyFlows.freshBuyer();
        BuyFlows.addAddress("王五");
        // what the product screen's "立即抢购" sends for the eggs' seckill SKU
        OrderConfirmParams selected = new OrderConfirmParams();
        selected.setProdCount(1L);
        selected.setSeckillSkuId(9001L);
        selected.setAddrId(0L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettlementActivity.class)
                .putExtra("selected", selected).putExtra("total", 6.9).putExtra("seckill", true);
        activity = Robolectric.buildActivity(SettlementActivity.class, intent).setup().visible().get();
        TestSupport.until(() -> text(R.id.tv_shipping_people).startsWith("王五"), 15000);
        assertEquals("¥6.9", text(R.id.tv_amount_before));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_coupons).getVisibility());

        activity.findViewById(R.id.btn_submit).performClick();
        chooseFirstDeliveryTime();
        Intent[] details = new Intent[1];
        // This is the longest wait in these tests, for an order placed via the WebSocket.
        TestSupport.until(() -> (details[0] = AccountFlows.startedFor(OrderDetailsActivity.class)) != null, 20000);
        OrderSubmitResponse placed = details[0].getParcelableExtra("orderSubmitResponse");
        // The returned order number must be at least 14 digits.
        assertTrue(placed.getOrderNumbers().matches("\\d{14,}"));
    }

    @Test
    public void couponChosenInThePopupLowersTheAmount() {
        BuyFlows.freshBuyer();
        // Only the call's effect matters: fetching help content gives this fresh buyer the
        // newcomer coupons listed.
        BuyFlows.core().getHelpContent().blockingFirst(); // newcomer coupons: 新人立减10元 (from 20), 新人满50减15
        BuyFlows.addAddress("陈七");
        BuyFlows.addToCart(103, 3); // 29.7: only the first coupon applies
        activity = Robolectric.buildActivity(SettlementActivity.class, settleFromCart()).setup().visible().get();
        TestSupport.until(() -> "¥34.7".equals(text(R.id.tv_amount)), 15000);
        SimplePreference coupons = activity.findViewById(R.id.rl_coupons);
        // At 29.7 of goods only the coupon with the lower threshold applies, so one is usable and
        // the popup lists one row.
        assertEquals("1张可用", coupons.getDesc());

        coupons.performClick();
        BasePopupView popup = BuyFlows.popup(activity);
        TestSupport.until(() -> popup.findViewById(R.id.rv_coupons_content) != null
                && ((RecyclerView) popup.findViewById(R.id.rv_coupons_content)).getAdapter() != null, 5000);
        RecyclerView usable = popup.findViewById(R.id.rv_coupons_content);
        assertEquals(1, usable.getAdapter().getItemCount());
        BuyFlows.row(usable, 0).performClick();
        popup.findViewById(R.id.btn_dialog_complete).performClick();
        // 34.7 − 10 = 24.7; the coupon row then shows the discount as -¥10.0.
        TestSupport.until(() -> "¥24.7".equals(text(R.id.tv_amount)), 15000);
        assertEquals("-¥10.0", coupons.getDesc());
    }

    @Test
    public void refusedSubmitShowsTheServersMessageAndEnablesSubmitAgain() {
        BuyFlows.freshBuyer();
        BuyFlows.addAddress("郑十");
        BuyFlows.addToCart(103, 3);
        activity = Robolectric.buildActivity(SettlementActivity.class, settleFromCart()).setup().visible().get();
        TestSupport.until(() -> text(R.id.tv_shipping_people).startsWith("郑十"), 15000);
        // The delivery time is chosen first, so the later submit goes straight to the server
        // without opening the popup.
        activity.findViewById(R.id.rl_delivery_time_choose).performClick();
        chooseFirstDeliveryTime();

        BuyFlows.placeOrder(); // the same cart is ordered elsewhere meanwhile: the server refuses this submit
        activity.findViewById(R.id.btn_submit).performClick();
        // After the refusal the submit button is enabled again, the toast shows the server's
        // message, and the screen stays open for another try.
        TestSupport.until(() -> activity.findViewById(R.id.btn_submit).isEnabled(), 15000);
        assertEquals("请选择您需要的商品加入购物车", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
