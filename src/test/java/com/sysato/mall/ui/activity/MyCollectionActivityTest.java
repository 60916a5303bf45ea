/*
 * Collects two products for a fresh buyer through the core API, opens the collection screen and
 * waits for both to load. It checks that the newest is first, then taps the collect icon on that
 * row and confirms through the API that only the other product is still a favourite.
 */
package com.sysato.mall.ui.activity;

import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.mall.BuyFlows;
import com.sysato.mall.core.bean.ProductInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My collection: the favourites from the server, un-collecting one. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {

    @Test
    public void favouritesListedAndOneUncollected() {
        BuyFlows.freshBuyer();
        BuyFlows.core().removeFavorite(101L).blockingFirst(); // collect (the same call toggles)
        // Product 103 is collected after 101, which is why it is expected first in the list below.
        BuyFlows.core().removeFavorite(103L).blockingFirst();
        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().visible().get();
        RecyclerView[] list = new RecyclerView[1];
        // The one-slot array lets the polling lambda keep the list it finds, because the view and
        // its adapter may not exist until the screen has loaded.
        TestSupport.until(() -> (list[0] = activity.findViewById(R.id.rv_goods)) != null
                && list[0].getAdapter() != null && ((BaseQuickAdapter) list[0].getAdapter()).getData().size() == 2, 15000);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list[0].getAdapter();
        assertEquals(103L, ((ProductInfoEntity) adapter.getData().get(0)).getProdId()); // the newest first
        // Adapter header views come before the data, so the first product's row index equals the
        // header count.
        int row = adapter.getHeaderLayoutCount();
        assertEquals("赣南脐橙", ((TextView) BuyFlows.row(list[0], row).findViewById(R.id.tv_title)).getText().toString());

        BuyFlows.row(list[0], row).findViewById(R.id.iv_collect).performClick();
        TestSupport.until(() -> adapter.getData().size() == 1, 15000);
        // The server state is checked as well as the adapter after 103 is uncollected.
        assertFalse(BuyFlows.core().isFavorite(103L).blockingFirst());
        assertTrue(BuyFlows.core().isFavorite(101L).blockingFirst());
    }
}
