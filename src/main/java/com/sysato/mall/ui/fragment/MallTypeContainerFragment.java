/*
 * Lists the products of one category inside MallProductTypeActivity and pages them through the
 * host's loadProducts. When the last page has been shown, pulling up on the SmartRefreshLayout
 * asks the host to move to the next category. The host sets the refreshing flag through
 * setRefreshing, and that flag decides whether the pull-up is allowed once paging ends. Adding to
 * the cart works as follows: a product with several SKUs loads its info and opens a SKU popup, and
 * a product with one SKU is added directly. showCartChange then animates from the row that was
 * tapped.
 */
package com.sysato.mall.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.sysato.mall.R;
import com.sysato.mall.base.fragment.MallBaseMainFragment;
import com.sysato.mall.contract.CategoryContract;
import com.sysato.mall.core.bean.ProductInfoEntity;
import com.sysato.mall.core.bean.ProductListEntity;
import com.sysato.mall.core.bean.ShopCartChangeItemParams;
import com.sysato.mall.presenter.CategoryPresenter;
import com.sysato.mall.ui.activity.MallProductInfoActivity;
import com.sysato.mall.ui.activity.MallProductTypeActivity;
import com.sysato.mall.ui.adapter.ProductAdapter2;
import com.sysato.mall.ui.widget.LoadMoreView;
import com.sysato.mall.ui.widget.ProductInfoSkuBottomPopup;
import com.sysato.mall.ui.widget.anim.CartAnimationBuilder;
import com.sysato.mall.util.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;

public class MallTypeContainerFragment extends MallBaseMainFragment<CategoryPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, CategoryContract.View {

    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    private ProductAdapter2 productAdapter;
    private ProductListEntity productList;
    /**
     * Set by the host. At the last page, onLoadMoreRequested copies it to the load-end view and to
     * the pull-up enable flag.
     */
    private boolean refreshing;
    /**
     * Raw adapter position of the tapped row, read by showCartChange.
     */
    private int clickedPosition;
    private ProductInfoEntity clickedProduct;

    /**
     * Default cart request: count 1, basket 0 and the first SKU. The SKU list must not be empty.
     */
    private ShopCartChangeItemParams buildCartParams(ProductInfoEntity productInfoEntity) {
        ShopCartChangeItemParams itemParams = new ShopCartChangeItemParams.Builder()
                .setBasketId(0)
                .setCount(1)
                .setProdId(productInfoEntity.getProdId())
                .setShopId(presenter.getShopId())
                .setProductInfoEntity(productInfoEntity)
                .setSkuId(productInfoEntity.getSkuList().get(0).getSkuId())
                .create();
        return itemParams;
    }

    private void addToCart(ShopCartChangeItemParams itemParams) {
        Log.d("TRF1308", "itemParams = " + itemParams);
        presenter.updateShopCart(itemParams);
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_type_container;
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.rv_goods_type_container);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Created with no data in initView, so setProductList and clearProducts can run as soon as
        // the view exists.
        productAdapter = new ProductAdapter2(getContext(), R.layout.goods_type_product_item, null);
        productAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(productAdapter);
        productAdapter.setOnLoadMoreListener(this, recyclerView);
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductInfoEntity productInfo = (ProductInfoEntity) adapter.getItem(position);
                Intent intent = new Intent(getContext(), MallProductInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("product_info", productInfo);
                bundle.putInt("product_info_type_key", 0);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_product_shop) {
                    ProductInfoEntity itemPos = (ProductInfoEntity) adapter.getItem(position);
                    clickedPosition = position;
                    clickedProduct = itemPos;
                    // Several SKUs: the full product info is fetched so the popup can offer a
                    // choice. One SKU: added to the cart with the default params.
                    if (itemPos.getSkuList().size() > 1) {// 多Sku
                        presenter.loadProductInfo(itemPos.getProdId());
                    } else {// 单个Sku,直接加入购物车
                        long skuId = itemPos.getSkuList().get(0).getSkuId();
                        for (ProductInfoEntity.Sku sku : itemPos.getSkuList()) {
                            if (sku.getStocks() != 0) {
                                skuId = sku.getSkuId();
                                break;
                            }
                        }
                        presenter.updateShopCart(buildCartParams(itemPos));
                    }
                }
            }
        });
        // Installs the custom LoadMoreView, which getLoadMoreView later reads back and casts to
        // that type.
        productAdapter.setLoadMoreView(new LoadMoreView());
    }

    @Override
    public void showProductInfo(ProductInfoEntity productInfoEntity) {
        super.showProductInfo(productInfoEntity);
        // The popup listeners change this one params object, so the to-cart action sends the SKU
        // and count that were chosen last.
        ShopCartChangeItemParams cartItemParams = buildCartParams(productInfoEntity);
        ProductInfoEntity.Sku firstSku = productInfoEntity.getSkuList().get(0);
        firstSku.setChecked(true);
        ProductInfoSkuBottomPopup skuBottomPopup = new ProductInfoSkuBottomPopup(activity, productInfoEntity, 0);
        skuBottomPopup.setSkuSelectListener(new ProductInfoSkuBottomPopup.SkuSelectListener() {
            @Override
            public void onSkuSelected(ProductInfoEntity.Sku sku) {
                cartItemParams.setSkuId(sku.getSkuId());
            }

            @Override
            public void onCountChanged(int count) {
                cartItemParams.setCount(count);
            }
        });
        skuBottomPopup.setToCartListener(() -> addToCart(cartItemParams));
        new XPopup.Builder(activity)
                .asCustom(skuBottomPopup)
                .show();
    }

    /**
     * A refresh replaces the list and disables pull-up until the last page is reached again. Other
     * pages are appended and end the load-more state.
     */
    public void setProductList(ProductListEntity productList, boolean isRefreshing) {
        this.productList = productList;
        if (isRefreshing) {
            productAdapter.setNewData(productList.getRecords());
            refreshLayout.setEnableLoadMore(false);
        } else {
            productAdapter.addData(productList.getRecords());
            productAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showCartChange(ShopCartChangeItemParams params) {
        super.showCartChange(params);
        // Flies the product picture from the tapped row's cart icon to the host's shopping_cart
        // view.
        new CartAnimationBuilder().setActivity(getActivity())
                .setStartView(productAdapter.getViewByPosition(recyclerView, clickedPosition, R.id.iv_product_shop))
                .setEndView(getActivity().findViewById(R.id.shopping_cart))
                .setImageUrl(clickedProduct.getPic())
                .create()
                .start();
        AppUtils.vibrate(getContext(), 200L);
        // 限购逻辑
        if (params.getProductInfoEntity().getPurchaseLimit() > 0)// 有限购
            if (params.getShoppingCartCount() == params.getProductInfoEntity().getPurchaseLimit() + 1)
                if (params.getProductInfoEntity() == null || params.getProductInfoEntity().getTodayPrice() <= 0)
                    showToast(String.format(getString(R.string.purchase_limit_prompt), params.getProductInfoEntity().getPurchaseLimit(), params.getProductInfoEntity().getPurchaseLimit()));
    }

    @Override
    public void showResult(String hint, String errorMsg) {
        super.showResult(hint, errorMsg);
        Log.d("kevin", " errorMsg = " + errorMsg);
    }

    /**
     * Passing false also disables pull-up. Passing true leaves pull-up as it is until
     * onLoadMoreRequested reaches the last page.
     */
    public void setRefreshing(boolean isRefreshing) {
        this.refreshing = isRefreshing;
        if (!isRefreshing) {
            refreshLayout.setEnableLoadMore(isRefreshing);
        }
    }

    @Override
    protected void initData() {
        // Pull-to-refresh is off, and pull-up starts disabled with no auto-load. Pull-up becomes
        // possible only after the last page, and it fires at 80% of the footer height.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableNestedScroll(true);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setFooterTriggerRate(0.8f);
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                ((MallProductTypeActivity) activity).selectNextType();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void showHint(String hint) {
        super.showHint(hint);
        showToast(hint);
    }

    public void showOptions() {
        productAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Last page reached: the end view and the pull-up enable flag both take the
                // refreshing value, and the adapter stops asking for more.
                if (productList.getCurrent() == productList.getPages()) {
                    getLoadMoreView().setLoadEnd(refreshing);
                    refreshLayout.setEnableLoadMore(refreshing);
                    productAdapter.loadMoreEnd();
                } else {
                    ((MallProductTypeActivity) activity).loadProducts(productList.getCurrent() + 1);
                }
            }
        });
    }

    // 通过反射取得适配器父类中的 mLoadMoreView
    private LoadMoreView getLoadMoreView() {
        LoadMoreView loadMoreView = null;
        try {
            // Reads the private mLoadMoreView field of the adapter's direct superclass. If the
            // field is missing or cannot be accessed, the method returns null.
            Field declaredField = productAdapter.getClass().getSuperclass().getDeclaredField("mLoadMoreView");
            declaredField.setAccessible(true);
            loadMoreView = (LoadMoreView) declaredField.get(productAdapter);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return loadMoreView;
    }

    public void clearProducts() {
        // Guarded because the host may call this before initView has created the adapter.
        if (productAdapter != null)
            productAdapter.setNewData(null);// 清空数据
    }

    public void cancelRequest() {
        // CompositeDisposable.clear disposes the presenter's pending requests but leaves the
        // container usable for new ones.
        io.reactivex.disposables.CompositeDisposable disposable = presenter.getDisposables();
        if (disposable != null)
            disposable.clear();
    }
}
