/*
 * Checks RedeemCouponActivity for a fresh buyer. Tapping redeem with an empty code toasts a
 * prompt. A typed code is redeemed, and the new coupon appears in the buyer's list fetched through
 * BuyFlows.core(). A code returned by the scan screen is written into the input, and redeeming it
 * is refused. Outcomes are read from Robolectric's latest toast, polled where a server answer is
 * needed.
 */
package com.sysato.mall.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.mall.BuyFlows;
import com.sysato.mall.core.bean.CouponListResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Redeeming a coupon code, typed or scanned; an empty or unknown code is refused. */
@RunWith(RobolectricTestRunner.class)
public class RedeemCouponActivityTest {

    @Test
    public void typedCodeIsRedeemedAndEmptyOneRefused() {
        BuyFlows.freshBuyer();
        RedeemCouponActivity activity = Robolectric.buildActivity(RedeemCouponActivity.class).setup().get();
        activity.findViewById(R.id.bt_redeem).performClick();
        // The empty code is refused without a request, so the toast is checked at once without
        // polling.
        assertEquals("请输入兑换码或扫码获得兑换码", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_promo_code)).setText("FRESH2024");
        activity.findViewById(R.id.bt_redeem).performClick();
        TestSupport.until(() -> "兑换成功，请前往优惠券界面查看".equals(ShadowToast.getTextOfLatestToast()), 15000);
        CouponListResponse mine = BuyFlows.core().getCoupons(1L, 1L, 10L).blockingFirst();
        // The buyer is fresh, so the redeemed coupon is the first record of the coupon list.
        assertEquals("兑换券满20减2", mine.getRecords().get(0).getCouponName());
    }

    @Test
    public void scannedCodeFillsTheInputAndAnUnknownCodeIsRefused() {
        BuyFlows.freshBuyer();
        RedeemCouponActivity activity = Robolectric.buildActivity(RedeemCouponActivity.class).setup().get();
        activity.findViewById(R.id.iv_scan_qr_code).performClick();
        // The scan screen's result is delivered by hand: the intent it was started with is
        // answered RESULT_OK with "result_type" 1 and the code in "result_string", which the
        // activity copies into et_promo_code.
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        Bundle result = new Bundle();
        result.putInt("result_type", 1);
        result.putString("result_string", "NOSUCH01");
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtras(result));
        assertEquals("NOSUCH01", ((EditText) activity.findViewById(R.id.et_promo_code)).getText().toString());
        activity.findViewById(R.id.bt_redeem).performClick();
        TestSupport.until(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()), 15000);
    }
}
