package com.sysato.mall.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;
import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.mall.BuyFlows;
import com.sysato.mall.core.bean.OrderDetailResponse;
import com.sysato.mall.core.bean.OrderRefundApplyParams;
import com.sysato.common.ui.widget.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;

/**
 * Asking for a refund of a whole order, as the order details screen opens it: the reason is
 * required, a photo from the camera is uploaded with the application. Payments are never settled
 * here, so the server refuses the refund of the unpaid order and the screen says so.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestRefundActivityTest {

    @Test
    public void reasonRequiredThenPhotoUploadedAndTheUnpaidOrderIsRefused() throws Exception {
        BuyFlows.freshBuyer();
        BuyFlows.addAddress("吴九");
        BuyFlows.addToCart(103, 3);
        String number = BuyFlows.placeOrder();
        OrderDetailResponse detail = BuyFlows.core().getOrderDetail(number).blockingFirst();
        OrderRefundApplyParams params = new OrderRefundApplyParams.Builder().setOrderNumber(number).setRefundType(1)
                .setBuyerMobile(detail.getUserAddrDto().getMobile()).create();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequestRefundActivity.class)
                .putExtra("orderrefundparams", params).putExtra("OrderDetailResponse", detail);
        RequestRefundActivity activity = Robolectric.buildActivity(RequestRefundActivity.class, intent).setup().visible().get();
        Preference amount = activity.findViewById(R.id.pr_refund_amount);
        assertEquals("退款金额：￥34.70", amount.getTitle().toString());

        activity.findViewById(R.id.btn_refund_submit).performClick();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.pr_refund_reason).performClick();
        BasePopupView reasons = BuyFlows.popup(activity);
        TestSupport.until(() -> reasons.findViewById(R.id.pr_damaged) != null, 5000);
        reasons.findViewById(R.id.pr_damaged).performClick();
        reasons.findViewById(R.id.btn_dialog_complete).performClick();
        assertEquals("收到商品破损", ((Preference) activity.findViewById(R.id.pr_refund_reason)).getDesc());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.iv_upload_pic_trigger).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_take_picture).performClick();
        TestSupport.idle(200);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // what the camera writes into the file behind the FileProvider URI (the screen names it next to its cache dir)
        try (OutputStream out = new java.io.FileOutputStream(new java.io.File(activity.getExternalCacheDir().getParentFile(), photo.getLastPathSegment()))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        ViewGroup pics = activity.findViewById(R.id.ll_upload_pic_container);
        assertEquals(photo, pics.getChildAt(0).findViewById(R.id.iv_close).getTag());

        activity.findViewById(R.id.btn_refund_submit).performClick();
        TestSupport.until(() -> "订单未支付，无法申请退款".equals(ShadowToast.getTextOfLatestToast()), 15000);
        assertTrue(activity.findViewById(R.id.btn_refund_submit).isEnabled());
    }
}
