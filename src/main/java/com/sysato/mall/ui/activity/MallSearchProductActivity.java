/*
 * Runs a product search screen: a flex-wrapped tag list shows saved search history and hot search
 * words, and a hosted product fragment shows the results. Initialization loads history into
 * sectionList and asks the presenter for hot words, which showHotSearch splices in after the
 * history section. Typing, tapping a tag, the search icon or button, or picking a sort option sets
 * keyword or sortType and calls performSearch, which passes them to the presenter. A delivered
 * product list flows through showProductList into showSearchResult, which fills the fragment,
 * records the keyword in history and switches between the result and empty layouts.
 */
package com.sysato.mall.ui.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.sysato.common.ui.widget.MaskableImageView;
import com.sysato.mall.R;
import com.sysato.mall.base.activity.MallBaseActivity;
import com.sysato.mall.contract.HotSearchContract;
import com.sysato.mall.core.bean.HotSearchEntity;
import com.sysato.mall.core.bean.ProductListEntity;
import com.sysato.mall.core.bean.SearchProductSection;
import com.sysato.mall.core.search.SearchHistory;
import com.sysato.mall.presenter.HotSearchPresenter;
import com.sysato.mall.ui.fragment.MallCommonProductFragment;
import com.sysato.mall.ui.widget.CustomPartShadowPopupView;

import java.util.LinkedList;
import java.util.List;

/**
 * 搜素商品结果分类
 * 搜索框
 * 结果为空时显示
 * 处理筛选
 */
public class MallSearchProductActivity extends MallBaseActivity<HotSearchPresenter> implements
        View.OnClickListener, TextView.OnEditorActionListener, HotSearchContract.View {

    protected ImageButton backButton;
    protected ImageButton deleteHistoryButton;
    protected MaskableImageView searchIcon;
    protected EditText searchEditText;
    protected FrameLayout searchLayout;
    protected Button searchButton;
    protected RecyclerView searchRecyclerView;
    protected TextView sortText;
    protected FrameLayout productContainer;
    protected RelativeLayout tagLayout;
    protected LinearLayout resultLayout;
    protected LinearLayout emptyLayout;
    protected TextView searchContentText;
    protected ImageButton shoppingCartButton;
    /**
     * Built over the list returned by loadSearchHistory, which is sectionList; each later change
     * to sectionList is pushed with setNewData(sectionList).
     */
    private SearchTagAdapter searchAdapter;
    private BasePopupView sortPopup;
    /**
     * Rows of the tag list in display order: an optional 搜索历史 header followed by history entries,
     * then an optional 给你推荐 header followed by hot words.
     */
    private List<SearchProductSection> sectionList = new LinkedList<>();
    /**
     * The history entries held in sectionList, without their header; its size locates where the
     * recommendation section begins, and it is the set checked for duplicate keywords.
     */
    private List<SearchProductSection> historyList = new LinkedList<>();
    private InputMethodManager inputMethodManager;
    /**
     * Last submitted search term; performSearch sends it and showSearchResult saves it to history.
     */
    private String keyword;
    private ProductCallback productCallback;
    private FragmentTransaction fragmentTransaction;
    private MallCommonProductFragment productFragment;
    private Bundle fragmentArguments;
    /**
     * Index of the chosen sort option, compared against the SORT_ constants; it starts at 0, which
     * is SORT_DEFAULT.
     */
    private int sortType;
    public static final int SORT_DEFAULT = 0;
    public static final int SORT_SALES = 1;
    public static final int SORT_NEW = 2;
    public static final int SORT_PRICE = 3;

    /**
     * Lets the base class handle the list first, then updates this screen using the keyword of the
     * search that was sent.
     */
    @Override
    public void showProductList(ProductListEntity entity) {
        super.showProductList(entity);
        showSearchResult(entity, keyword);
    }

    /**
     * The parameter shadows the keyword field, and its one caller passes the field. Hiding the
     * keyboard and the cursor ends the editing state, and the keyword is saved even when the
     * result is empty.
     */
    private void showSearchResult(ProductListEntity entity, String keyword) {
        if (productFragment != null) {
            productFragment.setProductList(entity, true);
        }
        searchContentText.setText(keyword);
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        saveSearchHistory(keyword);
        searchEditText.setCursorVisible(false);
        // Visibility is decided from entity.getTotal(), so entity must not be null here.
        updateEmptyState(entity);
    }

    public void setProductCallback(ProductCallback productCallback) {
        this.productCallback = productCallback;
    }

    public interface ProductCallback{
        void onProductListReady(ProductListEntity entity);
    }

    @Override
    public void showSearchTip(String tip) {

    }

    /**
     * Inserts the recommendation section right after the history section. With no history, the
     * header goes to index 0 and word i to 1 + i. With n history entries, the history header sits
     * at 0 and the entries at 1..n, so the header goes to n + 1 and word i to n + 2 + i. Example:
     * 3 history entries and 2 hot words put the header at 4 and the words at 5 and 6. An empty
     * reply leaves the list and adapter untouched.
     */
    @Override
    public void showHotSearch(List<HotSearchEntity> hotSearch) {
        if (!hotSearch.isEmpty()) {
            sectionList.add(historyList.isEmpty() ? 0 : historyList.size() + 1,
                    new SearchProductSection(true, "给你推荐"));
            for (int i = 0;i < hotSearch.size(); i++) {
                sectionList.add(historyList.isEmpty() ? 1 + i : historyList.size() + 2 + i,
                        new SearchProductSection(hotSearch.get(i).getTitle()));
            }
            searchAdapter.setNewData(sectionList);
        }
    }

    /**
     * A total of zero shows the empty layout and keeps the search button; otherwise the result
     * list and cart button show. Both branches hide the tag list and show the searched keyword.
     */
    private void updateEmptyState(ProductListEntity entity) {
        if (entity.getTotal() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            searchContentText.setVisibility(View.VISIBLE);
            searchButton.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
            shoppingCartButton.setVisibility(View.GONE);
            tagLayout.setVisibility(View.GONE);
        } else {
            resultLayout.setVisibility(View.VISIBLE);
            shoppingCartButton.setVisibility(View.VISIBLE);
            searchContentText.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            tagLayout.setVisibility(View.GONE);
            searchButton.setVisibility(View.GONE);
        }
    }

    private void saveSearchHistory(String name) {
        // Every search is persisted with the current time, even a repeated one; the rest of the
        // method mirrors it in the in-memory list.
        presenter.saveSearchHistory(new SearchHistory(name, System.currentTimeMillis()));

        // 保存到内存中显示
        if (sectionList.isEmpty() || !"搜索历史".equals(sectionList.get(0).header)) {
            SearchProductSection section = new SearchProductSection(true, "搜索历史");
            sectionList.add(0, section);
        }

        // Duplicates are matched by exact string equality against history entries only, not
        // against hot words.
        boolean isDuplicate = false;
        for (int i = 0; i < historyList.size(); i++) {
            if (name.equals(historyList.get(i).t)){
                isDuplicate = true;
            }
        }
        if (!isDuplicate) {
            SearchProductSection section2 = new SearchProductSection(name);
            // Index 1 puts the newest term directly under the header. historyList gets it at the
            // end, because the shown code never uses historyList's order for display.
            sectionList.add(1, section2);
            historyList.add(section2);
            // The adapter is refreshed only here, so a duplicate keyword leaves the shown list
            // unchanged.
            searchAdapter.setNewData(sectionList);
        }
    }

    @Override
    public void showWarning(String message) {
        super.showWarning(message);
    }

    /**
     * Hides the soft keyboard before the window goes away; the back button also comes through
     * here.
     */
    @Override
    public void finish() {
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        super.finish();
    }

    /**
     * Binds two row kinds from sectionList: header rows use the title layout and show header, and
     * tag rows use the tag layout and show t.
     */
    class SearchTagAdapter extends BaseSectionQuickAdapter {

        public SearchTagAdapter(int layoutResId, int sectionHeadResId, List data) {
            super(layoutResId, sectionHeadResId, data);
        }

        protected void bindTag(BaseViewHolder holder, SearchProductSection item) {
            holder.setText(R.id.tv_search_tag, item.t);
        }

        protected void bindHeader(BaseViewHolder holder, SearchProductSection item) {
            holder.setText(R.id.tv_search_title, item.header);
        }

        /**
         * Every row placed in sectionList is a SearchProductSection, so the casts here and in
         * convert hold.
         */
        @Override
        protected void convertHead(BaseViewHolder holder, com.chad.library.adapter.base.entity.SectionEntity item) {
            bindHeader(holder, (SearchProductSection) item);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindTag(helper, (SearchProductSection) item);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_product;
    }

    @Override
    protected void initData() {
        // Fetched first because showSearchResult and finish use it to hide the keyboard.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Views are looked up before loadSearchHistory runs, since it may hide
        // deleteHistoryButton.
        backButton = findViewById(R.id.ib_back);
        deleteHistoryButton = findViewById(R.id.ib_delete_search_history);
        searchIcon = findViewById(R.id.miv_search_product);
        searchEditText = findViewById(R.id.et_search_product);
        searchLayout = findViewById(R.id.rl_search_product);
        searchButton = findViewById(R.id.bt_search_product);
        searchRecyclerView = findViewById(R.id.rv_search);
        sortText = findViewById(R.id.tv_product_sort);
        productContainer = findViewById(R.id.fl_search_product);
        tagLayout = findViewById(R.id.rl_search_product_tag);
        resultLayout = findViewById(R.id.ll_search_product_result);
        emptyLayout = findViewById(R.id.ll_not_search_product);
        searchContentText = findViewById(R.id.tv_search_content);
        shoppingCartButton = findViewById(R.id.ib_shopping_cart);

        backButton.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        deleteHistoryButton.setOnClickListener(this);
        sortText.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        searchContentText.setOnClickListener(this);
        searchEditText.setOnClickListener(this);
        searchEditText.setOnEditorActionListener(this);
        shoppingCartButton.setOnClickListener(this);
        // 加载历史搜索记录
        searchAdapter = new SearchTagAdapter(R.layout.search_product_tag_item,
                R.layout.search_product_title_item, loadSearchHistory());
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        // 设置为换行
        manager.setFlexWrap(FlexWrap.WRAP);
        //设置主轴排列方式
        manager.setFlexDirection(FlexDirection.ROW);
        // Tags sit at the start of each line both across and along the axis, so a short final line
        // stays left-aligned.
        manager.setAlignItems(AlignItems.FLEX_START);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        searchRecyclerView.setLayoutManager(manager);
        searchRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only a right gap of dp_9 is added after each tag; the other sides keep what the
                // superclass set.
                outRect.right = getResources().getDimensionPixelOffset(R.dimen.dp_9);
            }
        });
        searchRecyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchProductSection item = (SearchProductSection) adapter.getItem(position);
                // Taps on header rows are ignored.
                if (!item.isHeader) {
                    // The tapped word replaces the input text, and the cursor moves to its end
                    // before the word is used as keyword.
                    searchEditText.setText(item.t);
                    searchEditText.setSelection(searchEditText.getText().length());
                    keyword = item.t;
                    performSearch();
                }
            }
        });
        // The result fragment starts with goods_option 1 and an empty ProductListEntity; results
        // are pushed in later through setProductList in showSearchResult.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        productFragment = new MallCommonProductFragment();
        fragmentArguments = new Bundle();
        fragmentArguments.putInt("goods_option", 1);
        fragmentArguments.putSerializable("product_info_list", new ProductListEntity());
        productFragment.setArguments(fragmentArguments);
        fragmentTransaction.add(R.id.fl_search_product, productFragment).commit();
    }

    @Override
    protected void initView() {

    }

    /**
     * Current sort index; when set from the sort popup it is the popup position.
     */
    public int getSortType() {
        return sortType;
    }

    public String getKeyword () {
        return keyword;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_back) {
            finish();
        } else if (v.getId() == R.id.et_search_product) {
            // Tapping the input or the shown keyword returns to the tag view for editing.
            showSearchInput();
        } else if (v.getId() == R.id.miv_search_product) {
            // The search icon only searches when text was typed; unlike the search button, it does
            // not fall back to the hint.
            String queryKeyword = searchEditText.getText().toString();
            if (!queryKeyword.isEmpty()) {
                keyword = queryKeyword;
                performSearch();
            } else {
                Toast.makeText(this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.bt_search_product) {
            String queryKeyword = searchEditText.getText().toString();
            if (queryKeyword.isEmpty()) {
                // With no typed text the hint becomes the query; a null or empty hint leads to the
                // toast.
                queryKeyword = searchEditText.getHint() == null ? "" : searchEditText.getHint().toString();
            }
            if (!queryKeyword.isEmpty()) {
                keyword = queryKeyword;
                performSearch();
            } else {
                Toast.makeText(this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.tv_search_content) {
            showSearchInput();
        }  else if (v.getId() == R.id.ib_delete_search_history) {
            new XPopup.Builder(this).asConfirm("温馨提醒", "确定删除所有记录吗？", "取消", "确定",
                    new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Clears stored history, then the in-memory section. Index 0 is taken
                            // as the history header, which holds while historyList is non-empty,
                            // and removeAll drops the entries so the recommendation section
                            // remains.
                            presenter.clearSearchHistory();
                            sectionList.remove(0);
                            sectionList.removeAll(historyList);
                            historyList.clear();
                            searchAdapter.setNewData(sectionList);
                            deleteHistoryButton.setVisibility(View.GONE);
                        }
                    }, null, false).bindLayout(R.layout.default_mall_dialog).show();
        } else if (v.getId() == R.id.tv_product_sort) {
            // A second tap on the sort label closes an open popup instead of opening another.
            if ((sortPopup != null) && sortPopup.isShow()) {
                sortPopup.dismiss();
            } else {
                sortPopup = new XPopup.Builder(this)
                        .atView(sortText) // 依附于所点击的View
                        .asCustom(new CustomPartShadowPopupView(this, new CustomPartShadowPopupView.SortSelectListener() {
                            @Override
                            public void onSelected(String option, int position) {
                                // The popup position becomes sortType directly, so positions 0 to
                                // 3 match SORT_DEFAULT, SORT_SALES, SORT_NEW and SORT_PRICE, and
                                // any other value makes performSearch send nothing. The search
                                // reruns with the current keyword.
                                sortType = position;
                                performSearch();
                                sortText.setText(option);
                                sortPopup.dismiss();
                            }
                        })).show();
            }
        } else if (v.getId() == R.id.ib_shopping_cart) {
            navigateTo(ShoppingCartActivity.class);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled. Returning true consumes it, while false
        // leaves it to the editor's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String queryKeyword = searchEditText.getText().toString();
            if (!queryKeyword.isEmpty()) {
                keyword = queryKeyword;
                performSearch();
                return true;
            } else {
                Toast.makeText(this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return false;
    }

    /**
     * 显示搜索框
     */
    private void showSearchInput() {
        // Restores the editing view that showSearchResult and updateEmptyState hide: the cursor,
        // tag list and search button show, and the results and cart button hide.
        searchEditText.setCursorVisible(true);
        searchContentText.setVisibility(View.GONE);
        resultLayout.setVisibility(View.GONE);
        shoppingCartButton.setVisibility(View.GONE);
        tagLayout.setVisibility(View.VISIBLE);
        searchButton.setVisibility(View.VISIBLE);
        // Reveals the delete button only when history exists; the button is not hidden here when
        // history is empty.
        if (!historyList.isEmpty()) {
            deleteHistoryButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every request passes 1L, 10L, the current keyword and the presenter's shop id. The sort type
     * changes only the third and last arguments: default 0 and 0, sales 1 and 2, new 0 and 2,
     * price 1 and 1. A sortType outside 0 to 3 sends no request.
     */
    private void performSearch() {
        if (sortType == SORT_DEFAULT) {
            presenter.loadProductList(null, 1L, 0, keyword, null,
                    presenter.getShopId(),10L, 0);
        } else if (sortType == SORT_SALES) {
            presenter.loadProductList(null, 1L, 1, keyword, null,
                    presenter.getShopId(),10L, 2);
        } else if (sortType == SORT_NEW) {
            presenter.loadProductList(null, 1L, 0, keyword, null,
                    presenter.getShopId(),10L, 2);
        } else if (sortType == SORT_PRICE) {
            presenter.loadProductList(null, 1L, 1, keyword, null,
                    presenter.getShopId(),10L, 1);
        }
    }

    /**
     * Fills sectionList and historyList, in the order returned, from the records the presenter
     * gives for getHotWords(20), and returns sectionList for the adapter. The hot-word request at
     * the end fills the recommendation section through showHotSearch.
     */
    private List<SearchProductSection> loadSearchHistory() {
        // 获取搜索记录
        List<SearchHistory> searchHistoryDbList = ((HotSearchPresenter) presenter).getHotWords(20);
        Log.d("TRF1308", "searchHistoryDbList = " + searchHistoryDbList);
        if (!searchHistoryDbList.isEmpty()) {
            sectionList.add(new SearchProductSection(true, "搜索历史"));
            for (SearchHistory historyDb : searchHistoryDbList) {
                SearchProductSection section = new SearchProductSection(historyDb.getName());
                sectionList.add(section);
                historyList.add(section);
            }
        } else {
            deleteHistoryButton.setVisibility(View.GONE);
        }
        // 获取热搜词
        presenter.loadHotSearch(10, presenter.getShopId(), null);
        return sectionList;
    }
}
