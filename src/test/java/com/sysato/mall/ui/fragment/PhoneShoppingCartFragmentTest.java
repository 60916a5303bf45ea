/*
 * Opens PhoneMainActivity and finds the cart tab among its fragments. Three lines are put in the
 * cart, and then the backend stock of one product is lowered so that its line turns invalid. A
 * selected valid line is then deleted through the confirm dialog, and the invalid lines are
 * cleared through a popup. The stock change is undone in finally, so later tests see the earlier
 * stock even when an assertion fails.
 */
package com.sysato.mall.ui.fragment;

import static org.junit.Assert.*;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.icebox.ui.activity.PhoneMainActivity;
import com.sysato.mall.BuyFlows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.host.HostApp;

/** The cart tab of the phone main screen (/mall/shopping_cart_fragment): delete the selected lines, clear the invalid ones. */
@RunWith(RobolectricTestRunner.class)
public class PhoneShoppingCartFragmentTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void deleteSelectedLinesAndClearTheInvalidOnes() {
        BuyFlows.freshBuyer();
        BuyFlows.addToCart(101, 2); // apples
        BuyFlows.addToCart(103, 3); // oranges
        BuyFlows.addToCart(105, 5); // greens, then sold down to 2: the line turns invalid
        // The returned value is kept and written back in finally.
        int stock = HostApp.backend().setStock(105, 1050, 2);
        try {
            PhoneMainActivity main = Robolectric.buildActivity(PhoneMainActivity.class).setup().visible().get();
            Fragment cart = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof PhoneShoppingCartFragment) cart = f;
            View tab = cart.getView();
            RecyclerView list = tab.findViewById(R.id.rv_shopping_cart);
            // Three rows: apples and oranges first, and the invalid greens last.
            TestSupport.until(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 3, 15000);
            View invalid = BuyFlows.row(list, 2);
            assertEquals("失效宝贝1件", text(invalid, R.id.tv_invalid_num));
            assertEquals("库存不足", text(invalid, R.id.tv_goods_status));
            // 2 × 5.9 + 3 × 9.9 = 11.8 + 29.7 = 41.5; the invalid greens add nothing.
            TestSupport.until(() -> "¥41.5".equals(text(tab, R.id.tv_amount)), 15000); // both valid lines chosen

            BuyFlows.row(list, 1).findViewById(R.id.cb_selected).performClick(); // keep the oranges
            // With the oranges unticked, the apples alone come to 11.8, so the delete removes only
            // the apples.
            TestSupport.until(() -> "¥11.8".equals(text(tab, R.id.tv_amount)), 15000);
            tab.findViewById(R.id.action_text_view).performClick(); // 删除
            ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
            TestSupport.until(() -> list.getAdapter().getItemCount() == 2, 15000);
            // The oranges move up to row 0, and the invalid row becomes row 1.
            assertEquals("赣南脐橙", text(BuyFlows.row(list, 0), R.id.tv_goods_name));

            BuyFlows.row(list, 1).findViewById(R.id.tv_empty_all_invalid_goods).performClick();
            BuyFlows.popup(main).findViewById(R.id.tv_confirm).performClick();
            TestSupport.until(() -> list.getAdapter().getItemCount() == 1, 15000);
            // The server now holds only the three oranges added above.
            assertEquals(3, (int) BuyFlows.core().getCartCount(1L).blockingFirst()); // only the oranges are left on the server
        } finally {
            HostApp.backend().setStock(105, 1050, stock);
        }
    }
}
