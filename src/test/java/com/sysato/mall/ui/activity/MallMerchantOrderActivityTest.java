/*
 * Places a fresh buyer's order, then logs in through the merchant entrance of the password login
 * and opens the merchant order screen from the intent that login started. It checks that the
 * newest item row is the order just placed, that refresh keeps the same item count, and that
 * confirming logout finishes the screen, starts the login again and clears the merchant flag in
 * the repository.
 */
package com.sysato.mall.ui.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.common.ui.activity.AccountFlows;
import com.sysato.common.ui.activity.DirectLoginActivity;
import com.sysato.mall.BuyFlows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The merchant's order items (/mall/merchant/order), reached by the merchant login; logging out returns to the login. */
@RunWith(RobolectricTestRunner.class)
public class MallMerchantOrderActivityTest {

    @Test
    public void merchantSeesTheShopsNewOrderItemThenLogsOut() {
        BuyFlows.freshBuyer();
        BuyFlows.addAddress("冯三");
        BuyFlows.addToCart(106, 7); // spinach, 7 x 3.2
        // placeOrder returns the order number that the merchant's first row must show.
        String number = BuyFlows.placeOrder();

        DirectLoginActivity login = Robolectric.buildActivity(DirectLoginActivity.class).setup().get();
        // Short idles let posted UI work run, first after setup and then after switching to the
        // password form, before the fields are filled.
        TestSupport.idle(100);
        login.findViewById(R.id.bt_pwd_login).performClick();
        TestSupport.idle(100);
        ((EditText) login.findViewById(R.id.et_account)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("abc12345");
        // Taken before the merchant click so that startedFor finds the intent this login starts.
        AccountFlows.started();
        login.findViewById(R.id.bt_merchant_entrance).performClick();
        Intent[] orders = new Intent[1];
        // The one-slot array lets the lambda keep the intent it finds, and polling waits for the
        // asynchronous merchant login to start the order screen.
        TestSupport.until(() -> (orders[0] = AccountFlows.startedFor(MallMerchantOrderActivity.class)) != null, 15000);

        MallMerchantOrderActivity activity = Robolectric.buildActivity(MallMerchantOrderActivity.class, orders[0]).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.rv_order_details);
        TestSupport.until(() -> list.getAdapter().getItemCount() > 0 && list.getVisibility() == View.VISIBLE, 15000);
        View first = BuyFlows.row(list, 0); // the newest item first
        assertEquals(number, ((TextView) first.findViewById(R.id.tv_order_number)).getText().toString());
        assertEquals("菠菜", ((TextView) first.findViewById(R.id.tv_product_name)).getText().toString());
        assertEquals("7 份", ((TextView) first.findViewById(R.id.tv_count)).getText().toString());

        // the refresh button shows the first page again, in place of the one already shown
        int shown = list.getAdapter().getItemCount();
        activity.findViewById(R.id.tv_refresh).performClick();
        // The 2-second idle gives the refresh request time to return before the counts are
        // compared.
        TestSupport.idle(2000);
        assertEquals(shown, list.getAdapter().getItemCount());

        activity.findViewById(R.id.ib_logout).performClick();
        // Logout first shows a confirmation popup, and the screen finishes only after its confirm
        // button is clicked.
        BuyFlows.popup(activity).findViewById(R.id.tv_confirm).performClick();
        assertTrue(activity.isFinishing());
        assertNotNull(AccountFlows.startedFor(DirectLoginActivity.class));
        // The repository check proves that the merchant session itself was dropped, not just this
        // screen.
        assertFalse(TestSupport.repository().isLoginMerchant());
    }
}
