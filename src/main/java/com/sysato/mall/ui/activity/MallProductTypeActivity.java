/*
 * Shows the subtypes of one product category in a side list and the products of the selected
 * subtype in a container fragment, with search and cart actions in the toolbar. initView reads the
 * category from the intent and sets the toolbar title; initData then requests the subtypes, sets
 * up the list and adds the fragment. showProductTypes stores the subtypes and requests products
 * for the selected one. showProductList, showWarning and showError pass results to the fragment or
 * the popup. These paths share selectedIndex, which decides both the highlighted row and the
 * subtype loaded, and refreshing, which marks a load whose result must stop the spinner.
 */
package com.sysato.mall.ui.activity;

import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextPaint;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.sysato.common.ui.widget.MaskableImageView;
import com.sysato.common.util.AppUtils;
import com.sysato.mall.R;
import com.sysato.mall.base.activity.MallBaseActivity;
import com.sysato.mall.contract.FavoriteContract;
import com.sysato.mall.core.bean.ProductListEntity;
import com.sysato.mall.core.bean.ProductTypeEntity;
import com.sysato.mall.presenter.ProductTypePresenter;
import com.sysato.mall.ui.fragment.MallTypeContainerFragment;

import java.util.ArrayList;
import java.util.List;

//商城次级类型
public class MallProductTypeActivity extends MallBaseActivity<ProductTypePresenter> implements SwipeRefreshLayout.OnRefreshListener, FavoriteContract.View {
    /**
     * Parent category from the intent; its id requests the subtypes and its name becomes the
     * title.
     */
    private ProductTypeEntity typeEntity;
    protected Toolbar toolbar;
    protected MaskableImageView logoImage;
    protected FrameLayout logoContainer;
    protected TextView titleView;
    protected ActionMenuView actionMenuView;
    protected RecyclerView typeList;
    protected SwipeRefreshLayout swipeRefresh;
    private ProductTypeAdapter typeAdapter;
    /**
     * Last non-empty subtype list; null until the first showProductTypes, and loadProducts indexes
     * it.
     */
    private List<ProductTypeEntity> types;
    /**
     * Index of the selected subtype, starting at 0; the row renderer and every product load read
     * it.
     */
    private int selectedIndex;

    private LoadingPopupView loadingPopup4;//加载弹窗

    private MallTypeContainerFragment containerFragment;
    private boolean refreshing;

    private long categoryId;

    /**
     * Loads the selected subtype's products, passing lastId where the other loads pass null.
     */
    public void loadProducts(long lastId) {
        presenter.loadProductList(types.get(selectedIndex).getCategoryId(), lastId, 0, null, null, categoryId, null, 2);
    }

    @Override//显示商品列表
    public void showProductList(ProductListEntity productListEntity) {
        super.showProductList(productListEntity);
        Log.d("TRF1308", "productListEntity = " + productListEntity);
        // Gets refreshing before it is cleared below, so it still tells whether a refresh, a tap
        // or selectNextType started this load.
        containerFragment.setProductList(productListEntity, refreshing);
        // True unless the last subtype is selected: with 4 subtypes, index 2 gives true and index
        // 3 gives false.
        containerFragment.setRefreshing(selectedIndex != typeAdapter.getItemCount() - 1);
        // refreshing is set by pull to refresh, a type tap or selectNextType, and cleared here,
        // in showWarning or in showError. That stops the spinner once per load.
        if (refreshing) {
            refreshing = false;
            swipeRefresh.setRefreshing(false);
        }

        // Closes the loading popup shown by initData.
        loadingPopup4.dismiss();
    }

    @Override//显示商品类型列表
    public void showProductTypes(List<ProductTypeEntity> productTypes) {
        super.showProductTypes(productTypes);
        // With an empty list, types, the adapter rows and selectedIndex keep their old values and
        // no product load starts.
        if (AppUtils.isNotEmpty(productTypes)) {//服务器有相应数据
            types = productTypes;
            if (selectedIndex >= productTypes.size()) {
                selectedIndex = 0;
            }
            typeAdapter.setNewData(productTypes);
            // The product load uses selectedIndex, which is kept across a pull to refresh unless
            // the new list is too short for it, in which case it is reset to 0.
            presenter.loadProductList(productTypes.get(selectedIndex).getCategoryId(), null, 0, null, null, categoryId, null, 2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_second_type;
    }

    @Override
    protected void initData() {
        typeList = findViewById(R.id.rv_type);
        swipeRefresh = findViewById(R.id.swipe);
        // The spinner cycles through these three colours.
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main_green), getResources().getColor(R.color.colorOrange),
                getResources().getColor(R.color.mainColor));
        swipeRefresh.setOnRefreshListener(this);
        loadingPopup4 = new XPopup.Builder(this)
                .asLoading();
        // Shown before the request, so the popup covers the wait for the first results.
        loadingPopup4.setTitle("加载中").show();
        // Reads typeEntity, so initView must already have run.
        presenter.loadProductTypes(typeEntity.getCategoryId(), 0L);

        // categoryId holds the presenter's getShopId value and is passed as the sixth
        // argument of every loadProductList call.
        categoryId = presenter.getShopId();

        typeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts empty; showProductTypes fills it.
        typeAdapter = new ProductTypeAdapter(R.layout.goods_type_item, new ArrayList<>());
        typeList.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Tapping the row that is already selected does nothing.
                if (selectedIndex != position) {
                    selectedIndex = position;
                    // Rebinds every row so the old row loses its highlight and the new one gains
                    // it.
                    adapter.notifyDataSetChanged();
                    refreshing = true;
                    // The container cancels its request and drops its products before the new
                    // subtype's load starts.
                    containerFragment.cancelRequest();
                    containerFragment.clearProducts();
                    // The adapter's items are the same list as types, so this id matches
                    // types.get(position).
                    presenter.loadProductList(((ProductTypeEntity) adapter.getItem(position)).getCategoryId(), null, 0, null, null, categoryId, null, 2);
                }
            }
        });

        containerFragment = new MallTypeContainerFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_type_container, containerFragment)
                .commit();
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        // The message replaces the popup title, and the popup closes after 2000 ms.
        loadingPopup4.setTitle(message)
                .delayDismiss(2000L);
        if (refreshing) {
            refreshing = false;
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    protected void initView() {
        // The starting intent must carry a ProductTypeEntity under product_type_entity.
        typeEntity = (ProductTypeEntity) getIntent().getExtras().get("product_type_entity");
        toolbar = findViewById(R.id.common_toolbar);
        logoImage = findViewById(R.id.toolbar_logo);
        logoContainer = findViewById(R.id.toolbar_logo_container);
        titleView = findViewById(R.id.toolbar_title);
        actionMenuView = findViewById(R.id.action_menu_view);

        titleView.setText(typeEntity.getCategoryName());
        setSupportActionBar(toolbar);
        // The toolbar's own title is hidden because titleView shows the category name.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Kept in a field so onCreateOptionsMenu can hand it to actionMenuView.
     */
    private ActionMenuView.OnMenuItemClickListener menuItemListener = this::onMenuItemSelected;

    /**
     * Search opens MallSearchProductActivity and the cart opens ShoppingCartActivity; any other
     * item is consumed without navigating.
     */
    private boolean onMenuItemSelected(final MenuItem menuItem) {
        final Class targetClass;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.search) {
            targetClass = MallSearchProductActivity.class;
        } else if (itemId == R.id.shopping_cart) {
            targetClass = ShoppingCartActivity.class;
        } else {
            return true;
        }
        navigateTo(targetClass);
        return true;
    }

    @Override
    public void showWarning(String message) {
        super.showWarning(message);
        loadingPopup4.setTitle(message)
                .delayDismiss(2000L);
        // On a warning the container shows its options and gets the same last-subtype flag as
        // after a successful load.
        containerFragment.showOptions();
        containerFragment.setRefreshing(selectedIndex != typeAdapter.getItemCount() - 1);
        if (refreshing) {
            refreshing = false;
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Moves to the next subtype and loads it; on the last subtype nothing happens. Unlike a tap,
     * it does not call cancelRequest.
     */
    public void selectNextType() {
        if (selectedIndex < typeAdapter.getItemCount() - 1) {
            ++selectedIndex;
            typeAdapter.notifyDataSetChanged();
            refreshing = true;
            containerFragment.clearProducts();
            presenter.loadProductList(((ProductTypeEntity) typeAdapter.getItem(selectedIndex)).getCategoryId(), null, 0, null, null, categoryId
                    , null, 2);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates into actionMenuView rather than the menu passed in, so the items sit in the
        // custom toolbar layout.
        getMenuInflater().inflate(R.menu.menu_goods_type, actionMenuView.getMenu());
        actionMenuView.setOnMenuItemClickListener(this.menuItemListener);
        for (int i = 0; i < actionMenuView.getChildCount(); ++i) {
            // 去除长按弹出提示
            actionMenuView.getChildAt(i).setOnLongClickListener(null);
            // Clearing the background removes the item's press background.
            actionMenuView.getChildAt(i).setBackground(null);
        }
        return true;
    }

    @Override
    public void onRefresh() {
        // Reloads only the subtypes. showProductTypes then starts the product load, whose result
        // clears refreshing and stops the spinner.
        refreshing = true;
        presenter.loadProductTypes(typeEntity.getCategoryId(), 0L);
    }

    /**
     * Raw BaseQuickAdapter, so convert receives an Object and casts each item to
     * ProductTypeEntity.
     */
    class ProductTypeAdapter extends BaseQuickAdapter {
        public ProductTypeAdapter(int layoutResId, @Nullable List<ProductTypeEntity> data) {
            super(layoutResId, data);
        }

        //类型根据下标变色
        protected void fillTypeItem(BaseViewHolder helper, ProductTypeEntity productTypeEntity) {
            TextView mTitle = (TextView) helper.getView(R.id.tv_type_title);//标题
            helper.setText(R.id.tv_type_title, productTypeEntity.getCategoryName());
            TextPaint tp = mTitle.getPaint();
            // A row is drawn as selected when its adapter position equals selectedIndex.
            if (selectedIndex == helper.getAdapterPosition()) {
                //选中，加粗
                tp.setFakeBoldText(true);
                mTitle.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                helper.getView(R.id.tv_type_select).setVisibility(View.VISIBLE);
            } else {
                tp.setFakeBoldText(false);
                mTitle.setTextColor(getResources().getColor(R.color.defaultFontColor));
                mTitle.setBackgroundColor(getResources().getColor(R.color.defaultBackground));
                helper.getView(R.id.tv_type_select).setVisibility(View.GONE);
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            fillTypeItem(helper, (ProductTypeEntity) item);
        }
    }
}
