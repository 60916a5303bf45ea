/*
 * Follows one whole-order refund from start to end. BuyFlows places an order for 吴九 and marks it
 * paid; OrderDetailsActivity opens on it, and its right button starts RequestRefundActivity, whose
 * captured intent is then built. On that screen the test checks that a reason is required, picks
 * one from a popup, and answers the camera intent itself by writing a PNG into the file behind the
 * output URI. It submits, then follows the started intent to RefundDetailsActivity to read the
 * review status. Stderr is captured while the details load, to check that no ParseException is
 * printed.
 */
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
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.mall.BuyFlows;
import com.sysato.common.ui.activity.AccountFlows;
import com.sysato.mall.core.bean.OrderSubmitResponse;
import com.sysato.mall.core.bean.OrderRefundApplyParams;
import com.sysato.common.ui.widget.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Asking for a refund of a whole order from its details screen: the reason is required, a photo
 * from the camera is uploaded with the application, and the refund is shown. Payments are never
 * settled here, so the test marks the order paid in the stand-in's memory.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestRefundActivityTest {

    @Test
    public void paidOrderOffersRefundThenReasonRequiredPhotoUploadedAndRefundShown() throws Exception {
        BuyFlows.freshBuyer();
        BuyFlows.addAddress("吴九");
        BuyFlows.addToCart(103, 3);
        String number = BuyFlows.placeOrder();
        // Status 2 gives the order the paid state in which the details screen offers a refund on
        // tv_right.
        BuyFlows.markPaid(number, 2);
        OrderSubmitResponse placed = new OrderSubmitResponse();
        placed.setOrderNumbers(number);
        // System.err is swapped for an autoflushing buffer, so anything printed while the details
        // load can be searched afterwards.
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        OrderDetailsActivity details;
        try {
            details = Robolectric.buildActivity(OrderDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    OrderDetailsActivity.class).putExtra("orderSubmitResponse", placed)).setup().visible().get();
            TestSupport.until(() -> "吴九".contentEquals(((TextView) details.findViewById(R.id.tv_consignee)).getText()), 15000);
        } finally {
            // Restored in finally, so stderr is back even when the wait times out.
            System.setErr(err);
        }
        assertTrue(details.findViewById(R.id.tv_right).isShown());
        // The captured output must not contain ParseException text printed while this order
        // loaded.
        assertFalse(printed.toString().contains("ParseException"));
        AccountFlows.started();
        details.findViewById(R.id.tv_right).performClick();
        Intent intent = AccountFlows.startedFor(RequestRefundActivity.class);
        // The refund parameters carry the same order number the details screen showed.
        assertEquals(number, ((OrderRefundApplyParams) intent.getParcelableExtra("orderrefundparams")).getOrderNumber());
        RequestRefundActivity activity = Robolectric.buildActivity(RequestRefundActivity.class, intent).setup().visible().get();
        Preference amount = activity.findViewById(R.id.pr_refund_amount);
        // 34.70 is the whole payable amount, 29.7 of goods plus 5 freight, formatted with two
        // decimals.
        assertEquals("退款金额：￥34.70", amount.getTitle().toString());

        activity.findViewById(R.id.btn_refund_submit).performClick();
        // Submitting without a reason is refused with a toast before anything is sent.
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.pr_refund_reason).performClick();
        BasePopupView reasons = BuyFlows.popup(activity);
        // The reasons popup inflates its content later, so the test waits up to 5000 ms for
        // pr_damaged to exist.
        TestSupport.until(() -> reasons.findViewById(R.id.pr_damaged) != null, 5000);
        reasons.findViewById(R.id.pr_damaged).performClick();
        reasons.findViewById(R.id.btn_dialog_complete).performClick();
        assertEquals("收到商品破损", ((Preference) activity.findViewById(R.id.pr_refund_reason)).getDesc());

        // With camera and storage permissions granted up front, the take-picture button starts the
        // camera directly instead of asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.iv_upload_pic_trigger).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_take_picture).performClick();
        // The 200 ms idle lets the camera intent be started; it must be ACTION_IMAGE_CAPTURE, with
        // the output URI in EXTRA_OUTPUT.
        TestSupport.idle(200);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // what the camera writes into the file behind the FileProvider URI (the screen names it next to its cache dir)
        try (OutputStream out = new java.io.FileOutputStream(new java.io.File(activity.getExternalCacheDir().getParentFile(), photo.getLastPathSegment()))) {
            // A 40 × 40 bitmap compressed to PNG leaves a readable image in the file.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries no data intent, so the screen must take the photo from the URI it
        // passed itself.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        ViewGroup pics = activity.findViewById(R.id.ll_upload_pic_container);
        // The new thumbnail's close button is tagged with the photo URI, which links the view to
        // the file it stands for.
        assertEquals(photo, pics.getChildAt(0).findViewById(R.id.iv_close).getTag());

        activity.findViewById(R.id.btn_refund_submit).performClick();
        assertFalse(activity.findViewById(R.id.btn_refund_submit).isEnabled()); // no second application while the photo uploads
        // Once the application is accepted the screen finishes and starts the refund details,
        // passing the refund's refundSn.
        TestSupport.until(activity::isFinishing, 15000);
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertNotNull(shown.getStringExtra("refundSn"));

        // the refund under review: its state is written into the status view, not the header
        RefundDetailsActivity refund = Robolectric.buildActivity(RefundDetailsActivity.class, shown).setup().visible().get();
        ViewGroup status = refund.findViewById(R.id.fl_refund_status_content);
        // The status view is filled after the refund loads, so the test waits for its first child
        // before reading the title.
        TestSupport.until(() -> status.getChildCount() > 0, 15000);
        assertEquals("等待小二审核", ((TextView) status.getChildAt(0).findViewById(R.id.tv_payment_title)).getText().toString());
    }
}
