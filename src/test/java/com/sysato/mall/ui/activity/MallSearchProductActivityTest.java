/*
 * Drives the search screen opened from the Beijing shop home. Helpers read the tag list with
 * section headers in brackets, the result names, and the history rows stored through the mall
 * database's DAO, and they submit a keyword through the keyboard search action. The tests cover
 * hot words, a keyword being searched and saved, the history shown first on the next visit and
 * removed by a confirmed delete, the sort popup reordering results, and the empty-keyword,
 * no-result and hint-fallback cases.
 */
package com.sysato.mall.ui.activity;

import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.mall.ShopFlows;
import com.sysato.mall.base.MallApplication;
import com.sysato.mall.core.bean.ProductInfoEntity;
import com.sysato.mall.core.bean.SearchProductSection;
import com.sysato.mall.core.search.SearchHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Search from the shop home: hot words, history in the mall database, results, sort, no result. */
@RunWith(RobolectricTestRunner.class)
public class MallSearchProductActivityTest {
    /**
     * Kept across openSearch calls, so a second visit opens search again from the same home screen
     * instead of building a new shop.
     */
    private ShopFlows shop;
    private MallSearchProductActivity activity;

    private void openSearch() {
        if (shop == null) shop = ShopFlows.openBeijingShop();
        shop.home.findViewById(R.id.tv_search_left).performClick();
        // Each call builds a new search activity from the newly started intent and replaces the
        // activity field.
        activity = Robolectric.buildActivity(MallSearchProductActivity.class, ShopFlows.started(MallSearchProductActivity.class))
                .setup().visible().get();
    }

    /** The tags list: headers in brackets. */
    private List<String> tags() {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter) ((RecyclerView) activity.findViewById(R.id.rv_search)).getAdapter()).getData()) {
            SearchProductSection s = (SearchProductSection) o;
            // A header becomes, for example, [给你推荐] and an item becomes its text, so one list
            // shows both sections in their order.
            out.add(s.isHeader ? "[" + s.header + "]" : s.t);
        }
        return out;
    }

    private List<String> results() {
        List<String> out = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.fl_search_product).findViewById(R.id.rv_goods);
        // Before the first search there is no adapter, and returning an empty list lets polling
        // callers keep waiting.
        if (list.getAdapter() == null) return out;
        for (Object p : ((BaseQuickAdapter) list.getAdapter()).getData()) out.add(((ProductInfoEntity) p).getProdName());
        return out;
    }

    private void search(String keyword) {
        EditText box = activity.findViewById(R.id.et_search_product);
        box.setText(keyword);
        // Fires the editor action as the keyboard's search key would, so the screen's action
        // listener runs the search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static List<String> history() {
        List<String> out = new ArrayList<>();
        // Every stored row is read straight from the DAO, independent of what the screen shows.
        for (SearchHistory h : MallApplication.getDaoSession().getSearchHistoryDao().loadAll()) out.add(h.getName());
        return out;
    }

    @Test
    public void hotWordsThenAKeywordKeptInHistoryAndCleared() {
        openSearch();
        // The 给你推荐 header appearing is the signal that the hot words have loaded.
        TestSupport.until(() -> tags().contains("[给你推荐]"), 15000);
        assertTrue(tags().containsAll(java.util.Arrays.asList("苹果", "牛奶", "鸡蛋")));

        search("苹果");
        TestSupport.until(() -> results().contains("红富士苹果"), 15000);
        assertEquals("[红富士苹果]", results().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_search_product_result).getVisibility());
        assertEquals("苹果", ((TextView) activity.findViewById(R.id.tv_search_content)).getText().toString());
        assertTrue(history().contains("苹果"));

        // the next visit lists the history first; clearing it empties the mall database
        openSearch();
        // When history exists, its header comes first and its single keyword 苹果 comes next.
        assertEquals("[搜索历史]", tags().get(0));
        assertEquals("苹果", tags().get(1));
        activity.findViewById(R.id.ib_delete_search_history).performClick();
        // The confirm button sits in a popup attached to the decor view, so it is looked up from
        // there.
        activity.getWindow().getDecorView().findViewById(R.id.tv_confirm).performClick();
        assertTrue(history().isEmpty());
        assertFalse(tags().contains("[搜索历史]"));
        assertEquals(View.GONE, activity.findViewById(R.id.ib_delete_search_history).getVisibility());
    }

    @Test
    public void resultsFollowTheChosenSort() {
        openSearch();
        search("果");
        // The single character matches three products, and their default order is the one asserted
        // next.
        TestSupport.until(() -> results().size() == 3, 15000);
        assertEquals("[红富士苹果, 赣南脐橙, 砂糖桔]", results().toString());
        activity.findViewById(R.id.tv_product_sort).performClick();
        // The sort options popup is also on the decor view, and measure and layout create its rows
        // before one is clicked.
        RecyclerView options = activity.getWindow().getDecorView().findViewById(R.id.rv_product_sort);
        options.measure(0, 0);
        options.layout(0, 0, 1000, 1000);
        options.getChildAt(1).performClick(); // 价格高到低
        // The test polls on the first result changing while the re-sorted list arrives.
        TestSupport.until(() -> results().get(0).equals("赣南脐橙"), 15000);
        assertEquals("[赣南脐橙, 红富士苹果, 砂糖桔]", results().toString());
        assertEquals("价格高到低", ((TextView) activity.findViewById(R.id.tv_product_sort)).getText().toString());
    }

    @Test
    public void emptyKeywordAndNoResult() {
        openSearch();
        List<String> before = history();
        search("");
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        // An empty keyword only shows the toast and must leave the stored history exactly as it
        // was.
        assertEquals(before, history());

        search("榴莲");
        TestSupport.until(() -> activity.findViewById(R.id.ll_not_search_product).getVisibility() == View.VISIBLE, 15000);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_search_product_result).getVisibility());
        assertEquals("榴莲", ((TextView) activity.findViewById(R.id.tv_search_content)).getText().toString());

        // the search button falls back to the box's hint when the box is empty
        ((EditText) activity.findViewById(R.id.et_search_product)).setText("");
        activity.findViewById(R.id.bt_search_product).performClick();
        // Polling the DAO shows that the hint used in place of the empty box is also written to
        // history.
        TestSupport.until(() -> history().contains("搜索商品"), 15000);
    }
}
