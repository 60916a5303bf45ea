/*
 * Opens a category from the grid on the first page of the Beijing shop home's category pager, then
 * checks the category screen: its sub-category list, the products of each sub-category, and that
 * dragging up past the last page of one sub-category loads the next. products() reads names
 * straight from the adapter data, so it reflects loaded items whether or not their rows are laid
 * out. drag() simulates the pull gesture with synthetic touch events.
 */
package com.sysato.mall.ui.activity;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.mall.ShopFlows;
import com.sysato.mall.core.bean.ProductInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A category of the shop home: its sub-categories on the left, their products on the right. */
@RunWith(RobolectricTestRunner.class)
public class MallProductTypeActivityTest {
    private MallProductTypeActivity activity;

    /** From the shop home, taps the category at the grid position. */
    private void openCategory(int position) {
        ShopFlows shop = ShopFlows.openBeijingShop();
        ViewPager types = shop.home.findViewById(R.id.vp_goods_type);
        TestSupport.until(() -> types.getChildCount() > 0, 10000);
        ((GridView) types.getChildAt(0)).performItemClick(null, position, position);
        activity = Robolectric.buildActivity(MallProductTypeActivity.class, ShopFlows.started(MallProductTypeActivity.class)).setup().visible().get();
    }

    private RecyclerView typeList() {
        return activity.findViewById(R.id.rv_type);
    }

    private List<String> products() {
        List<String> names = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.rv_goods_type_container);
        for (Object p : ((BaseQuickAdapter) list.getAdapter()).getData()) names.add(((ProductInfoEntity) p).getProdName());
        return names;
    }

    @Test
    public void subCategoriesAndTheirProducts() {
        openCategory(0);
        assertEquals("新鲜水果", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // Both lists load asynchronously, so the test waits until the sub-category list has 2 rows
        // and the first sub-category has 2 products.
        TestSupport.until(() -> typeList().getAdapter().getItemCount() == 2 && products().size() == 2, 15000);
        assertEquals("[红富士苹果, 库尔勒香梨]", products().toString()); // by price, low first (sort 2)
        // The two rows must exist as children before the second one can be clicked.
        TestSupport.until(() -> typeList().getChildCount() == 2, 5000);
        typeList().getChildAt(1).performClick();
        TestSupport.until(() -> products().contains("赣南脐橙"), 15000);
        assertEquals("[砂糖桔, 赣南脐橙]", products().toString());
    }

    @Test
    public void pullingUpPastTheLastPageMovesToTheNextSubCategory() {
        openCategory(1);
        TestSupport.until(() -> products().contains("上海青"), 15000);
        // The half-second idle lets the refresh layout be laid out so that getHeight is non-zero
        // before the drag.
        TestSupport.idle(500);
        View refresh = activity.findViewById(R.id.refreshLayout);
        // The drag goes up from three quarters to one eighth of the height; for a height of 800
        // that is from 600 to 100.
        drag(refresh, refresh.getHeight() * 3 / 4f, refresh.getHeight() / 8f);
        TestSupport.until(() -> products().contains("土豆"), 15000);
        assertEquals("[胡萝卜, 土豆]", products().toString());
    }

    /**
     * Sends a down event, ten evenly spaced moves 10 ms apart, then an up at 120 ms, all at the
     * horizontal centre; from 600 to 100, each move rises by 50.
     */
    private static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, toY, 0));
    }
}
