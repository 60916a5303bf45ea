/*
 * Opens ShoppingCartActivity on a cart filled through BuyFlows, then checks the total of the
 * selected lines, the freight message and whether settling is allowed. open() waits both for the
 * list to show rows and for the settlement button to be enabled, so each test starts after the
 * first load has priced the cart. For that reason every test puts enough in the cart to be
 * deliverable. row() fetches the row again on each call because reloads rebind views.
 */
package com.sysato.mall.ui.activity;

import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.mall.BuyFlows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The cart screen (/mall/shopping_cart): items from the server, select, count, delete, totals and freight, settle. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest {
    private ShoppingCartActivity activity;
    private RecyclerView list;

    private void open() {
        activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().visible().get();
        list = activity.findViewById(R.id.rv_shopping_cart);
        // The list stays hidden until the server's items arrive, so the wait checks visibility and
        // a non-empty adapter together.
        TestSupport.until(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() > 0, 15000);
        TestSupport.until(() -> activity.findViewById(R.id.tv_settlement).isEnabled(), 15000);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private View row(int position) {
        return BuyFlows.row(list, position);
    }

    @Test
    public void itemsTotalsFreightCountAndSelection() {
        BuyFlows.freshBuyer();
        BuyFlows.addToCart(101, 2); // apples, today 5.9
        BuyFlows.addToCart(103, 1); // oranges 9.9
        open();
        assertEquals(2, list.getAdapter().getItemCount());
        // 2 × 5.9 + 9.9 = 21.7, and the gap to free freight is 49 − 21.7 = 27.3.
        assertEquals("¥21.7", text(R.id.tv_amount));
        assertEquals("还差27.3元免运费,当前运费为5.0元", text(R.id.tv_freight_rule));

        row(0).findViewById(R.id.tv_add).performClick();
        // A third apple gives 3 × 5.9 + 9.9 = 27.6.
        TestSupport.until(() -> "¥27.6".equals(text(R.id.tv_amount)), 15000);
        assertEquals("3", ((TextView) row(0).findViewById(R.id.tv_number)).getText().toString());

        row(1).findViewById(R.id.cb_selected).performClick(); // leave the oranges out
        TestSupport.until(() -> "¥17.7".equals(text(R.id.tv_amount)), 15000);
        // Apples alone come to 17.7, and 17.7 + 2.3 puts the minimum order at 20.0, so settling is
        // disabled.
        assertEquals("还差2.3元起送", text(R.id.tv_freight_rule));
        assertFalse(activity.findViewById(R.id.tv_settlement).isEnabled());
    }

    @Test
    public void aCountTooLongForANumberIsRefusedAndTheCountStays() {
        BuyFlows.freshBuyer();
        BuyFlows.addToCart(101, 4); // enough to deliver
        open();
        row(0).findViewById(R.id.tv_number).performClick();
        TestSupport.until(() -> BuyFlows.popup(activity) != null, 5000);
        BasePopupView input = BuyFlows.popup(activity);
        ((EditText) input.findViewById(R.id.et_input)).setText("99999999999");
        input.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入正确的数量", ShadowToast.getTextOfLatestToast());
        TestSupport.idle(500);
        assertEquals("4", ((TextView) row(0).findViewById(R.id.tv_number)).getText().toString());
        assertEquals(4, (int) BuyFlows.core().getCartCount(1L).blockingFirst());
    }

    @Test
    public void selectAllEnablesNothingAfterTheCartCameBackEmpty() {
        BuyFlows.freshBuyer();
        BuyFlows.addToCart(101, 4); // enough to deliver
        open();
        // Clearing the cart behind the screen means the refresh below returns an empty cart.
        BuyFlows.core().clearCart().blockingFirst(); // emptied elsewhere
        activity.onRefresh(); // pulled down to refresh
        TestSupport.until(() -> list.getVisibility() == View.GONE, 15000);
        activity.findViewById(R.id.spc_cb_all).performClick();
        // Select-all on an empty cart must leave the action button disabled.
        assertFalse(activity.findViewById(R.id.action_text_view).isEnabled());
    }
}
