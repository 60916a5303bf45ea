/*
 * Exercises OrderDetailsActivity on orders placed through BuyFlows. newOrder prepares a fresh
 * buyer with address 赵六 and 3 of product 103. open passes the order number inside an
 * OrderSubmitResponse extra with a "pay" flag, then waits until the consignee is shown. Tests
 * drive the payment popup and deliver WeChat's reply as a PayResp sent through the WeChat SDK's
 * message channel to WXPayEntryActivity. They also cancel, and check the refund and call buttons
 * on orders marked paid with BuyFlows.markPaid; results are checked on screen and through
 * BuyFlows.core() queries of the order and its trade state.
 */
package com.sysato.mall.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.peiqifresh.icebox.wxapi.WXPayEntryActivity;
import com.sysato.common.ui.activity.AccountFlows;
import com.sysato.mall.BuyFlows;
import com.sysato.mall.core.bean.OrderRefundApplyParams;
import com.sysato.mall.core.bean.OrderSubmitResponse;
import com.sysato.mall.ui.widget.PaymentPopup;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Order details of a new order: the payment popup (WeChat Pay and Alipay are billing services that
 * are not here: the order stays unpaid), WeChat's answer through WXPayEntryActivity, cancelling;
 * per-item refund only once the order is delivered.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {
    /**
     * Set by open, or directly in buttonsWaitForTheOrderToLoad; text reads its views.
     */
    private OrderDetailsActivity activity;

    /**
     * Every call starts a fresh buyer, so tests share no orders; the address must stay 赵六 because
     * open waits for exactly that consignee.
     */
    private String newOrder() {
        BuyFlows.freshBuyer();
        BuyFlows.addAddress("赵六");
        BuyFlows.addToCart(103, 3);
        return BuyFlows.placeOrder();
    }

    private void open(String number, boolean pay) {
        // Only the order number is set, which is enough for the screen to load the rest; "pay"
        // true makes the payment popup of a new order open by itself, which the paying tests wait
        // for.
        OrderSubmitResponse placed = new OrderSubmitResponse();
        placed.setOrderNumbers(number);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class)
                .putExtra("orderSubmitResponse", placed).putExtra("pay", pay);
        activity = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().visible().get();
        // Waiting on the consignee makes open return only after the order details have loaded, so
        // tests can read amounts and buttons straight away.
        TestSupport.until(() -> "赵六".equals(text(R.id.tv_consignee)), 15000);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** What WeChat sends back to package.wxapi.WXPayEntryActivity after a PayReq. */
    private static Intent wechatPayAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "p1";
        Bundle bundle = new Bundle();
        // toBundle writes the response's fields into the bundle, from which the entry activity
        // rebuilds a PayResp.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        // The target is this app's package plus ".wxapi.WXPayEntryActivity", the activity that is
        // built with the returned intent.
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        args.content = "sendresp";
        args.bundle = bundle;
        // started() is called before the send and startedFor after it, so the intent that
        // MMessageActV2.send starts for WXPayEntryActivity is captured and returned instead of
        // running on its own.
        AccountFlows.started();
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return AccountFlows.startedFor(WXPayEntryActivity.class);
    }

    @Test
    public void wechatPayRequestThenWechatsAnswerReloadsTheStillUnpaidOrder() {
        String number = newOrder();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("0102")}; // not WeChat's own
        // Registers a com.tencent.mm package with the shadow PackageManager, so the app finds
        // WeChat installed when it chooses how to pay.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        open(number, true);
        // The payable amount is 3 × 9.9 = 29.7 of goods plus 5 freight.
        assertEquals("¥34.7", ((com.sysato.mall.ui.widget.SimplePreference) activity.findViewById(R.id.sp_amount_payable)).getDesc());
        // the new order's payment popup opens by itself, WeChat Pay chosen
        TestSupport.until(() -> BuyFlows.popup(activity) instanceof PaymentPopup, 15000);
        BuyFlows.popup(activity).findViewById(R.id.btn_dialog_complete).performClick();
        // Completing with the preselected method sends the pay request; tv_right is enabled again
        // once the server answers, and the non-empty pay number proves the request got there.
        TestSupport.until(() -> activity.findViewById(R.id.tv_right).isEnabled(), 15000); // the server's pay request came back
        assertFalse(BuyFlows.core().getOrderDetail(number).blockingFirst().getPayNo().isEmpty());

        // With ERR_OK the entry activity finishes at once, while the details screen shows a
        // loading popup as it asks for the trade state.
        Activity entry = Robolectric.buildActivity(WXPayEntryActivity.class, wechatPayAnswers(BaseResp.ErrCode.ERR_OK)).setup().get();
        assertTrue(entry.isFinishing());
        assertTrue(BuyFlows.popup(activity) instanceof LoadingPopupView); // asking the server for the trade state
        TestSupport.until(() -> BuyFlows.popup(activity) == null, 15000);
        // No payment was completed, so the order stays NOTPAY and the right button offers to
        // continue paying.
        assertEquals("NOTPAY", BuyFlows.core().getPayInfo(number).blockingFirst().getTradeState());
        assertEquals(activity.getString(R.string.order_details_continue_to_pay), text(R.id.tv_right));
    }

    @Test
    public void alipayPaymentLeavesTheOrderUnpaid() {
        String number = newOrder();
        open(number, true);
        TestSupport.until(() -> BuyFlows.popup(activity) instanceof PaymentPopup, 15000);
        BasePopupView pay = BuyFlows.popup(activity);
        RecyclerView methods = pay.findViewById(R.id.rv_dialog_content);
        BuyFlows.row(methods, 1).performClick(); // 支付宝支付
        pay.findViewById(R.id.btn_dialog_complete).performClick();
        // tv_right being enabled again marks the Alipay request as answered, so the checks that
        // follow read the state after it.
        TestSupport.until(() -> activity.findViewById(R.id.tv_right).isEnabled(), 15000);
        assertEquals(2, BuyFlows.core().getOrderDetail(number).blockingFirst().getPayType()); // an Alipay request was made
        assertEquals("NOTPAY", BuyFlows.core().getPayInfo(number).blockingFirst().getTradeState());
    }

    @Test
    public void cancellingTheUnpaidOrderClosesIt() {
        String number = newOrder();
        open(number, false);
        assertFalse(BuyFlows.row(activity.findViewById(R.id.rv_goods_content), 0).findViewById(R.id.tv_cancel_order).isShown()); // no refund before paying
        assertEquals(activity.getString(R.string.order_details_cancel_order), text(R.id.tv_left));
        // tv_left is tapped once, and the test waits for the payment description to change to the
        // cancel message before it checks the server's state.
        activity.findViewById(R.id.tv_left).performClick();
        TestSupport.until(() -> "订单被取消，期待下次能和您亲密接触".equals(text(R.id.tv_payment_desc)), 15000);
        assertEquals("CLOSED", BuyFlows.core().getPayInfo(number).blockingFirst().getTradeState());
    }

    @Test
    public void buttonsWaitForTheOrderToLoad() {
        BuyFlows.freshBuyer();
        OrderSubmitResponse unknown = new OrderSubmitResponse();
        unknown.setOrderNumbers("0"); // the server has no such order, so its details never load
        activity = Robolectric.buildActivity(OrderDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderDetailsActivity.class).putExtra("orderSubmitResponse", unknown)).setup().visible().get();
        // After 300 ms the unknown order has still not loaded, so a tap on tv_right must open no
        // popup.
        TestSupport.idle(300);
        activity.findViewById(R.id.tv_right).performClick();
        assertNull(BuyFlows.popup(activity));
    }

    @Test
    public void deliveredOrderItemOffersItsRefund() throws Exception {
        String number = newOrder();
        // The order is marked with status 4, which these tests treat as delivered; only then does
        // the goods row show its per-item refund button.
        BuyFlows.markPaid(number, 4);
        open(number, false);
        View refund = BuyFlows.row(activity.findViewById(R.id.rv_goods_content), 0).findViewById(R.id.tv_cancel_order);
        assertTrue(refund.isShown());
        AccountFlows.started();
        refund.performClick();
        Intent request = AccountFlows.startedFor(RequestRefundActivity.class);
        // The per-item refund hands RequestRefundActivity parameters with refund type 2.
        assertEquals(2, ((OrderRefundApplyParams) request.getParcelableExtra("orderrefundparams")).getRefundType());
    }

    @Test
    public void payingAnOrderClosedMeanwhileShowsTheServersMessageAndEnablesPayAgain() {
        String number = newOrder();
        open(number, true);
        TestSupport.until(() -> BuyFlows.popup(activity) instanceof PaymentPopup, 15000);
        BuyFlows.core().cancelOrder(number).blockingFirst(); // cancelled elsewhere while the popup is open
        BasePopupView pay = BuyFlows.popup(activity);
        BuyFlows.row(pay.findViewById(R.id.rv_dialog_content), 1).performClick(); // 支付宝支付
        pay.findViewById(R.id.btn_dialog_complete).performClick();
        // The refused pay request re-enables tv_right, and the toast carries the server's message
        // with the order number.
        TestSupport.until(() -> activity.findViewById(R.id.tv_right).isEnabled(), 15000);
        assertEquals("订单" + number + "已关闭", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deliveredOrderOffersToCallTheShop() throws Exception {
        String number = newOrder();
        BuyFlows.markPaid(number, 4);
        open(number, false);
        // The latest toast must not be the missing-number message, so the shop's phone number
        // loaded with the order; on a delivered order tv_left then asks, in a confirm popup, to
        // call that number.
        assertNotEquals("没有找到正确的商家电话", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.tv_left).performClick();
        BasePopupView call = BuyFlows.popup(activity);
        assertTrue(call instanceof ConfirmPopupView);
        assertEquals("010-88886666", ((TextView) call.findViewById(R.id.tv_content)).getText().toString());
    }
}
