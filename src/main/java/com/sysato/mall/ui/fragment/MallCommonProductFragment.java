/*
 * Shows a two-column, paged grid of shop products and lets the user add them to the cart from the
 * grid. The integer argument under GOODS_OPTION_KEY picks one OptionStrategy, which loads the
 * first page, refreshes it, adds more pages and supplies the header and empty views. Pages reach
 * the fragment through setProductList (first page or refresh) or appendProducts (later pages), and
 * both keep productList, products and adapter in step. A tap on a row's cart button goes to the
 * presenter, either straight away or after a SKU popup, and the presenter's result comes back
 * through showCartChange or showHint. showCartChange plays a fly-to-cart animation only when a row
 * view and a cart icon can both be found.
 */
package com.sysato.mall.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.sysato.common.bus.RxBus;
import com.sysato.common.util.RxTransformers;
import com.sysato.mall.R;
import com.sysato.mall.base.fragment.MallBaseMainFragment;
import com.sysato.mall.contract.ProductListPageContract;
import com.sysato.mall.core.bean.ProductInfoEntity;
import com.sysato.mall.core.bean.ProductListEntity;
import com.sysato.mall.core.bean.ShopCartChangeItemParams;
import com.sysato.mall.core.event.ImageViewEvent;
import com.sysato.mall.presenter.ProductListPresenter;
import com.sysato.mall.ui.activity.MallProductInfoActivity;
import com.sysato.mall.ui.activity.MallSearchProductActivity;
import com.sysato.mall.ui.activity.OrderDetailsActivity;
import com.sysato.mall.ui.adapter.ProductAdapter;
import com.sysato.mall.ui.adapter.SpacingItemDecoration;
import com.sysato.mall.ui.widget.ProductInfoSkuBottomPopup;
import com.sysato.mall.ui.widget.anim.CartAnimationBuilder;
import com.sysato.mall.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class MallCommonProductFragment extends MallBaseMainFragment<ProductListPresenter> implements ProductListPageContract.View {
    /**
     * 配置商品列表展现有关 {@see {@link MallCommonProductFragment.SearchOptionStrategy}}
     * {@see {@link MallCommonProductFragment.ExplorerOptionStrategy}}
     * {@see {@link MallCommonProductFragment.FavoriteOptionStrategy }}
     * {@see {@link MallCommonProductFragment.CollectionOptionStrategy}}
     *
     */
    public static final String GOODS_OPTION_KEY = "goods_option";

    /**
     * Callback for the host, told after every cart change that showCartChange reports and on every
     * error that reaches showHint.
     */
    public interface CartChangeListener {
        void onCartChanged(ShopCartChangeItemParams itemParams);

        void onCartError(String errorMsg);
    }

    /**
     * Bound in initView, and needed by setupList and every strategy, so initView must run before
     * initData.
     */
    private RecyclerView recyclerView;
    /**
     * Last page received, whether first or appended; getCurrent() + 1 is the next page that
     * load-more asks for, so load-more needs at least one page loaded first.
     */
    private ProductListEntity productList;
    private List<ProductInfoEntity> products;
    /**
     * Adapter data index of the last tapped cart button, without the header row; showCartChange
     * uses it to find the animation start view.
     */
    private int clickedPosition;
    /**
     * Product of the last tapped cart button; its picture is the image that flies to the cart.
     */
    private ProductInfoEntity clickedProduct;
    private ProductAdapter adapter;
    private CartChangeListener listener;
    private OptionStrategy optionStrategy;
    /**
     * Animation end point taken from the last ImageViewEvent on the bus; it stays null until such
     * an event arrives.
     */
    private ImageView cartIcon;
    /**
     * Shop id copied from the presenter in initData and again in showOptions; every strategy
     * request uses this copy.
     */
    private long shopId;
    /**
     * Records asked for per request, fixed at 10 in the constructor.
     */
    private final long pageSize;

    /**
     * The bus subscription is made in the constructor, so an ImageViewEvent posted before the view
     * exists can still set cartIcon.
     */
    public MallCommonProductFragment() {
        pageSize = 10L;
        //保存购物车图标，作为加入购物车动画的终点
        RxBus.getInstance()
                .toObservable(this, ImageViewEvent.class)
                .subscribe(new io.reactivex.observers.DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // The event arrives typed as Object and is cast here; a value of another
                        // type would throw ClassCastException.
                        onImageEvent((ImageViewEvent) o);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void onImageEvent(ImageViewEvent event) {
                        cartIcon = event.getImage();
                    }
                });
    }

    /**
     * Builds the adapter the first time there is data, then only swaps its data. On the first call
     * with products still null nothing happens and no adapter exists yet. The scroll flag takes
     * effect only when an adapter already exists.
     */
    private void refreshAdapter(boolean scroll) {
        if (adapter == null) {
            if (products != null) {
                adapter = new ProductAdapter(
                        R.layout.main_common_goods_item,
                        products, optionStrategy);

                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        // Opens the detail screen with the whole entity serialized into the bundle
                        // and type 0. SINGLE_TOP reuses the detail activity if it is already on
                        // top instead of stacking another.
                        ProductInfoEntity productInfoEntity = (ProductInfoEntity) baseQuickAdapter.getItem(position);
                        Intent intent = new Intent(getContext(), MallProductInfoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("product_info", productInfoEntity);
                        bundle.putInt("product_info_type_key", 0);
                        intent.putExtras(bundle);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                });
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        ProductInfoEntity productInfoEntity = (ProductInfoEntity) adapter.getItem(position);
                        // Only the row's cart button matters here; other child views fall through
                        // with no effect.
                        if (view.getId() == R.id.iv_product_shop) {
                            // Position and product are saved before the request so that
                            // showCartChange can find the row and the picture once the presenter
                            // answers.
                            clickedPosition = position;
                            clickedProduct = productInfoEntity;
                            // A product with at most one SKU goes straight to the cart with its
                            // first SKU and a count of 1. Because get(0) is called, the list must
                            // hold at least one SKU, or IndexOutOfBoundsException is thrown.
                            // Products with more SKUs load their details first, and
                            // showProductInfo then lets the user pick.
                            if (productInfoEntity.getSkuList().size() <= 1) {
                                long skuId = productInfoEntity.getSkuList().get(0).getSkuId();
                                for (ProductInfoEntity.Sku sku : productInfoEntity.getSkuList()) {
                                    if (sku.getStocks() != 0) {
                                        skuId = sku.getSkuId();
                                        break;
                                    }
                                }
                                presenter.updateShopCart(buildCartParams(productInfoEntity));
                            } else {
                                presenter.loadProductInfo(productInfoEntity.getProdId());
                            }
                        }
                    }
                });
                // Load-more is turned on only while pages remain. For example, current 1 of pages
                // 3 turns it on, and current 3 of 3 turns it off. disableLoadMoreIfNotFullPage
                // also turns it off when the rows do not fill the list, and the strategy becomes
                // the load-more listener.
                if (productList != null && productList.getCurrent() < productList.getPages()) {
                    adapter.setEnableLoadMore(true);
                    adapter.disableLoadMoreIfNotFullPage(recyclerView);
                    adapter.setOnLoadMoreListener(optionStrategy, recyclerView);
                } else {
                    adapter.setEnableLoadMore(false);
                }

                // The header is not shown over the empty view: setHeaderAndEmpty(false) shows only
                // the empty view when there are no rows.
                if (optionStrategy.getHeaderView() != null) {
                    adapter.setHeaderView(optionStrategy.getHeaderView());
                    adapter.setHeaderAndEmpty(false);
                }

                if (optionStrategy.getEmptyView() != null) {
                    adapter.setEmptyView(optionStrategy.getEmptyView());
                }

                recyclerView.setAdapter(adapter);
            }
        } else {
            // A refresh or a repeated first page replaces all rows, so load-more state must be set
            // up again from the new productList.
            adapter.setNewData(products);
            if (scroll) {
                recyclerView.scrollToPosition(0);
            }
            if (productList != null && productList.getCurrent() < productList.getPages()) {
                adapter.setEnableLoadMore(true);
                adapter.disableLoadMoreIfNotFullPage(recyclerView);
                adapter.setOnLoadMoreListener(optionStrategy, recyclerView);
            } else {
                adapter.setEnableLoadMore(false);
            }
        }
    }

    /**
     * Starts every cart change with basket id 0, a count of 1, the presenter's shop id and the
     * product's first SKU; the SKU popup may overwrite count and SKU later.
     */
    private ShopCartChangeItemParams buildCartParams(ProductInfoEntity productInfoEntity) {
        return new ShopCartChangeItemParams.Builder()
                .setBasketId(0L)
                .setCount(1)
                .setProdId(productInfoEntity.getProdId())
                .setShopId(presenter.getShopId())
                .setProductInfoEntity(productInfoEntity)
                .setSkuId(productInfoEntity.getSkuList().get(0).getSkuId())
                .create();
    }

    /**
     * Single place where popup selections go to the presenter; the result returns through
     * showCartChange or showHint.
     */
    private void addToCart(ShopCartChangeItemParams itemParams) {
        Log.d("TRF1308", "itemParams = " + itemParams);
        presenter.updateShopCart(itemParams);
    }

    /**
     * Wrapper so that the delayed post in showProductList calls a named method.
     */
    private void appendProductsLater(ProductListEntity data) {
        appendProducts(data);
    }

    private void setupList() {
        // The list is kept from taking focus, in touch mode or otherwise.
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(new SpacingItemDecoration(activity));
        // getArguments() must be non-null here and holds the option id. Id 4 selects favorite, 2
        // explorer, 3 recommend, 6 collection and 1 search; any other id, including a missing key
        // read as 0, falls back to search.
        int optionId = getArguments().getInt(GOODS_OPTION_KEY);
        switch (optionId) {
            case 4:
                optionStrategy = new FavoriteOptionStrategy();
                break;
            case 2:
                optionStrategy = new ExplorerOptionStrategy();
                break;
            case 3:
                optionStrategy = new RecommendOptionStrategy();
                break;
            case 1:
                optionStrategy = new SearchOptionStrategy();
                break;
            case 6:
                optionStrategy = new CollectionOptionStrategy();
                break;
            default:
                optionStrategy = new SearchOptionStrategy();
                break;
        }
        // The first page is requested as soon as the strategy is chosen, so initData must run
        // after initView and after shopId is set.
        optionStrategy.loadFirstPage();
    }

    /**
     * 配置商品列表展现有关的策略
     *
     */
    public interface OptionStrategy extends BaseQuickAdapter.OnItemChildClickListener,
            BaseQuickAdapter.RequestLoadMoreListener {
        /**
         * loadFirstPage hands its page to setProductList without scrolling, and refreshFirstPage
         * hands it over with a scroll to the top.
         */
        void loadFirstPage();

        void refreshFirstPage();

        View getHeaderView();

        /**
         * Receives the adapter's row holder and item; the strategy is handed to ProductAdapter in
         * refreshAdapter.
         */
        void convert(BaseViewHolder helper, ProductInfoEntity item);

        /**
         * Returning null means no empty view is installed; among the strategies shown, only the
         * collection strategy overrides this.
         */
        default View getEmptyView() {
            return null;
        }
    }

    /**
     * 商品列表按照关键字查找有关的行为
     */
    private class SearchOptionStrategy implements OptionStrategy {
        @Override
        public void loadFirstPage() {

        }

        @Override
        public void refreshFirstPage() {

        }

        @Override
        public View getHeaderView() {
            return null;
        }

        @Override
        public void convert(BaseViewHolder helper, ProductInfoEntity item) {

        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        }

        /**
         * Needs the host to be MallSearchProductActivity, since the casts throw ClassCastException
         * otherwise, and needs productList to be set. The sort type picks the two numeric
         * arguments on either side of the keyword: 0 gives 0 and 0, 1 gives 1 and 2, 2 gives 0 and
         * 2, 3 gives 1 and 1. Any other sort type sends no request.
         */
        @Override
        public void onLoadMoreRequested() {
            String keyword = ((MallSearchProductActivity) activity).getKeyword();
            switch (((MallSearchProductActivity) activity).getSortType()) {
                case 0:
                    // No callback is passed here; showProductList is the view method in this class
                    // that appends a page that is handed back.
                    presenter.loadProductList(null,
                            productList.getCurrent() + 1,
                            0,
                            keyword,
                            null, presenter.getShopId(),
                            pageSize,
                            0
                    );
                    break;
                case 1:
                    presenter.loadProductList(null,
                            productList.getCurrent() + 1,
                            1,
                            keyword,
                            null, presenter.getShopId(),
                            pageSize,
                            2
                    );
                    break;
                case 2:
                    presenter.loadProductList(null,
                            productList.getCurrent() + 1,
                            0,
                            keyword,
                            null, presenter.getShopId(),
                            pageSize,
                            2);

                    break;
                case 3:
                    presenter.loadProductList(null,
                            productList.getCurrent() + 1,
                            1,
                            keyword,
                            null, presenter.getShopId(),
                            pageSize,
                            1
                    );

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 商品列表我的收藏有关的行为
     */
    private class CollectionOptionStrategy implements OptionStrategy {

        /**
         * Takes a View parameter only so that it can be used as a click-listener method reference.
         */
        private void navigateToMall(View view) {
            ARouter.getInstance().build("/app/main").withBoolean("store", true).navigation();
        }
        @Override
        public void loadFirstPage() {
            // Loads page 1 with loadProductsByNew for the current shopId.
            presenter.loadProductsByNew(shopId,
                    1L,
                    pageSize,
                    new ProductListPageContract.Callback() {
                        @Override
                        public void onProductsLoaded(ProductListEntity data) {
                            setProductList(data, false);
                        }
                    });
        }

        @Override
        public void refreshFirstPage() {
            presenter.loadProductsByNew(shopId,
                    1L,
                    pageSize,
                    new ProductListPageContract.Callback() {
                        @Override
                        public void onProductsLoaded(ProductListEntity data) {
                            setProductList(data, true);
                        }
                    });
        }

        @Override
        public View getHeaderView() {
            return null;
        }

        /**
         * Sets the collect icon to its selected image and registers it as a clickable child view.
         */
        @Override
        public void convert(BaseViewHolder helper, ProductInfoEntity item) {
            helper.setImageResource(R.id.iv_collect, R.mipmap.ic_product_collect_select)
                    .addOnClickListener(R.id.iv_collect);
        }

        /**
         * A new empty view is inflated on each call; the button in it leads to the route /app/main
         * with the store flag set.
         */
        @Override
        public View getEmptyView() {
            View emptyView = LayoutInflater.from(activity).inflate(R.layout.my_collection_empty_layout, recyclerView, false);
            emptyView.findViewById(R.id.tv_to_mall).setOnClickListener(this::navigateToMall);
            return emptyView;
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (R.id.iv_collect == view.getId()) {
                // The subscription is handed to presenter.addDisposable. Success removes the row
                // at the position captured at click time, and an error only shows a network toast,
                // keeping the row.
                presenter.addDisposable(
                        presenter.fetchProductDetailHtml(((ProductInfoEntity) adapter.getItem(position)).getProdId())
                                .compose(RxTransformers.ioMainSingleTransformer())
                                .subscribeWith(new io.reactivex.observers.DisposableObserver<Response<String>>() {
                                    @Override
                                    public void onNext(Response<String> stringResponse) {
                                        adapter.remove(position);
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        showToast("操作失败，请检查网络！");
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                })
                );
            }
        }

        /**
         * Asks for the page after productList's current page. The page is appended 100 ms later
         * from the list's message queue, and a failure marks the load-more footer as failed so
         * that it can be retried.
         */
        @Override
        public void onLoadMoreRequested() {
            presenter.loadProductsByNew(shopId,
                    productList.getCurrent() + 1,
                    pageSize,
                    new ProductListPageContract.Callback() {
                        private void appendResult(ProductListEntity data) {
                            appendProducts(data);
                        }

                        @Override
                        public void onProductsLoaded(ProductListEntity data) {
                            recyclerView.postDelayed(() -> appendResult(data), 100);
                        }

                        @Override
                        public void onProductsError(Throwable e) {
                            adapter.loadMoreFail();
                        }
                    });
        }

    }

    /**
     * 商品列表最受欢迎有关的行为
     */
    private class FavoriteOptionStrategy implements OptionStrategy {
        /**
         * Cached after the first getHeaderView call, so setHeaderView always gets the same
         * instance.
         */
        private View headerView;

        @Override
        public void loadFirstPage() {
            // Loads page 1 with loadProductsByDefault for the current shopId.
            presenter.loadProductsByDefault(shopId, 1L, pageSize, new ProductListPageContract.Callback() {
                @Override
                public void onProductsLoaded(ProductListEntity data) {
                    setProductList(data, false);
                }
            });
        }

        @Override
        public void refreshFirstPage() {
            presenter.loadProductsByDefault(shopId,
                    1L,
                    pageSize,
                    new ProductListPageContract.Callback() {
                        @Override
                        public void onProductsLoaded(ProductListEntity data) {
                            setProductList(data, true);
                        }
                    });
        }

        @Override
        public View getHeaderView() {
            if (headerView == null) {
                headerView = LayoutInflater.from(activity).inflate(R.layout.common_good_option_header, recyclerView, false);
                // Colors the text after the first "·" up to the end. If the dot is at index 4, the
                // span runs from 5 to length. With no dot, indexOf returns -1, the span starts at
                // 0 and the whole text is colored.
                SpannableString ss = new SpannableString(activity.getString(R.string.goods_favorite));
                ss.setSpan(new ForegroundColorSpan(0xFFFF9100),
                        TextUtils.indexOf(ss, "·") + 1, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ((TextView) headerView.findViewById(R.id.tv_goods_option_header)).setText(ss);
            }
            return headerView;
        }

        @Override
        public void convert(BaseViewHolder helper, ProductInfoEntity item) {

        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        }

        @Override
        public void onLoadMoreRequested() {
            // Next page comes from loadProductsByDefault and is appended after a 100 ms post; a
            // failure marks the footer as failed.
            presenter.loadProductsByDefault(shopId,
                    productList.getCurrent() + 1,
                    pageSize,
                    new ProductListPageContract.Callback() {
                        private void appendResult(ProductListEntity data) {
                            appendProducts(data);
                        }

                        @Override
                        public void onProductsLoaded(ProductListEntity data) {
                            recyclerView.postDelayed(() -> appendResult(data), 100);
                        }

                        @Override
                        public void onProductsError(Throwable e) {
                            adapter.loadMoreFail();
                        }
                    });
        }
    }

    /**
     * 商品列表发现好货有关的行为
     */
    private class ExplorerOptionStrategy implements OptionStrategy {
        private View headerView;

        @Override
        public void loadFirstPage() {
            // Loads page 1 with loadProductsBySales for the current shopId.
            presenter.loadProductsBySales(shopId, 1L, pageSize, new ProductListPageContract.Callback() {
                @Override
                public void onProductsLoaded(ProductListEntity data) {
                    setProductList(data, false);
                }
            });
        }

        @Override
        public void refreshFirstPage() {
            presenter.loadProductsBySales(shopId,
                    1L,
                    pageSize,
                    new ProductListPageContract.Callback() {
                        @Override
                        public void onProductsLoaded(ProductListEntity data) {
                            setProductList(data, true);
                        }
                    });
        }

        @Override
        public View getHeaderView() {
            if (headerView == null) {
                headerView = LayoutInflater.from(activity).inflate(R.layout.common_good_option_header, recyclerView, false);
                // Same lazy, cached header as the favorite strategy, built from the goods_explorer
                // string with the text after "·" colored.
                SpannableString ss = new SpannableString(activity.getString(R.string.goods_explorer));
                ss.setSpan(new ForegroundColorSpan(0xFFFF9100),
                        TextUtils.indexOf(ss, "·") + 1, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ((TextView) headerView.findViewById(R.id.tv_goods_option_header)).setText(ss);
            }
            return headerView;
        }

        @Override
        public void convert(BaseViewHolder helper, ProductInfoEntity item) {

        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        }

        @Override
        public void onLoadMoreRequested() {
            // Next page comes from loadProductsBySales and is appended after a 100 ms post; a
            // failure marks the footer as failed.
            presenter.loadProductsBySales(shopId,
                    productList.getCurrent() + 1,
                    pageSize,
                    new ProductListPageContract.Callback() {
                        private void appendResult(ProductListEntity data) {
                            appendProducts(data);
                        }

                        @Override
                        public void onProductsLoaded(ProductListEntity data) {
                            recyclerView.postDelayed(() -> appendResult(data), 100);
                        }

                        @Override
                        public void onProductsError(Throwable e) {
                            adapter.loadMoreFail();
                        }
                    });
        }
    }

    /**
     * 商品列表推荐有关的行为
     */
    private class RecommendOptionStrategy implements OptionStrategy {

        private View headerView;

        @Override
        public void loadFirstPage() {
            // Loads page 1 with loadProductsByPrice for the current shopId.
            presenter.loadProductsByPrice(shopId, 1L, pageSize, new ProductListPageContract.Callback() {
                @Override
                public void onProductsLoaded(ProductListEntity data) {
                    setProductList(data, false);
                }
            });
        }

        @Override
        public void refreshFirstPage() {
            presenter.loadProductsByPrice(shopId,
                    1L,
                    pageSize,
                    new ProductListPageContract.Callback() {
                        @Override
                        public void onProductsLoaded(ProductListEntity data) {
                            setProductList(data, true);
                        }
                    });
        }

        @Override
        public View getHeaderView() {
            if (headerView == null) {
                headerView = LayoutInflater.from(activity).inflate(R.layout.common_good_option_header, recyclerView, false);
                // Same lazy, cached header, built from the goods_recommend string with the text
                // after "·" colored.
                SpannableString ss = new SpannableString(activity.getString(R.string.goods_recommend));
                ss.setSpan(new ForegroundColorSpan(0xFFFF9100),
                        TextUtils.indexOf(ss, "·") + 1, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ((TextView) headerView.findViewById(R.id.tv_goods_option_header)).setText(ss);
            }
            return headerView;
        }

        @Override
        public void convert(BaseViewHolder helper, ProductInfoEntity item) {

        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        }

        @Override
        public void onLoadMoreRequested() {
            // Next page comes from loadProductsByPrice and is appended after a 100 ms post; a
            // failure marks the footer as failed.
            presenter.loadProductsByPrice(shopId,
                    productList.getCurrent() + 1,
                    pageSize,
                    new ProductListPageContract.Callback() {
                        private void appendResult(ProductListEntity data) {
                            appendProducts(data);
                        }

                        @Override
                        public void onProductsLoaded(ProductListEntity data) {
                            recyclerView.postDelayed(() -> appendResult(data), 100);
                        }

                        @Override
                        public void onProductsError(Throwable e) {
                            adapter.loadMoreFail();
                        }
                    });
        }
    }

    @Override
    protected void setupViews() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_goods_common;
    }

    @Override
    protected void initView(View view) {
        // Only the list is bound here; strategies and data are set up later in initData.
        recyclerView = view.findViewById(R.id.rv_goods);
    }

    /**
     * Reached after a multi-SKU cart tap loaded the details. One params object is built from the
     * first SKU, and the popup's callbacks overwrite its count and SKU in place. Confirming sends
     * the edited params through addToCart.
     */
    @Override
    public void showProductInfo(ProductInfoEntity data) {
        super.showProductInfo(data);
        ShopCartChangeItemParams itemParams = buildCartParams(data);
        // The first SKU is marked checked before the popup is built, matching the SKU id already
        // in itemParams.
        data.getSkuList().get(0).setChecked(true);
        ProductInfoSkuBottomPopup skuPopup = new ProductInfoSkuBottomPopup(activity, data, 0);

        skuPopup.setSkuSelectListener(new ProductInfoSkuBottomPopup.SkuSelectListener() {
            @Override
            public void onCountChanged(int count) {
                itemParams.setCount(count);
            }

            @Override
            public void onSkuSelected(ProductInfoEntity.Sku sku) {
                itemParams.setSkuId(sku.getSkuId());
            }
        });
        // The local alias lets the lambda call addToCart on this fragment.
        MallCommonProductFragment f = this;
        skuPopup.setToCartListener(() -> f.addToCart(itemParams));

        new XPopup.Builder(activity)
                .asCustom(skuPopup)
                .show();
    }

    @Override
    public void showProductList(ProductListEntity data) {
        // The append is posted 100 ms later on the list's queue rather than run at once, the same
        // delay the strategy load-more callbacks use.
        recyclerView.postDelayed(() -> appendProductsLater(data), 100);
    }

    /**
     * 设置对应的商品列表 {@link ProductListEntity}，刷新对应的商品Item {@link ProductInfoEntity}
     *
     * @param data    商品列表
     * @param refresh 是否滚动回顶部
     */
    public void setProductList(ProductListEntity data, boolean refresh) {
        // A null page becomes an empty product list, and productList becomes null, so
        // refreshAdapter turns load-more off.
        this.productList = data;
        this.products = (data == null) ? new ArrayList<>() : data.getRecords();
        refreshAdapter(refresh);
    }

    /**
     * 商品添加到购物车成功
     *
     * @param itemParams 购物车变更参数
     */
    @Override
    public void showCartChange(ShopCartChangeItemParams itemParams) {
        super.showCartChange(itemParams);
        // For options 4, 3, 6 and 2, or when the host is OrderDetailsActivity, feedback is only a
        // toast and a vibration. Every other case, meaning search or an unknown id, tries the
        // fly-to-cart animation.
        if (getArguments().getInt(GOODS_OPTION_KEY) == 4
                || getArguments().getInt(GOODS_OPTION_KEY) == 3
                || getArguments().getInt(GOODS_OPTION_KEY) == 6
                || getArguments().getInt(GOODS_OPTION_KEY) == 2
                || activity instanceof OrderDetailsActivity) {
            // The limit prompt replaces the success toast when the product has a positive purchase
            // limit, the cart count equals limit + 1 and today's price is not positive. For
            // example, limit 2 and cart count 3 show the prompt with 2 filled into both
            // placeholders.
            if (itemParams.getProductInfoEntity().getPurchaseLimit() > 0
                    && itemParams.getShoppingCartCount() == itemParams.getProductInfoEntity().getPurchaseLimit() + 1
                    && (itemParams.getProductInfoEntity() == null || itemParams.getProductInfoEntity().getTodayPrice() <= 0)) {
                showToast(String.format(getString(R.string.purchase_limit_prompt),
                        itemParams.getProductInfoEntity().getPurchaseLimit(),
                        itemParams.getProductInfoEntity().getPurchaseLimit()));
            } else {
                Toast.makeText(activity, "添加成功", Toast.LENGTH_SHORT).show();
            }
            AppUtils.vibrate(getContext(), 200);
        } else {
            // Adapter positions count the header row, so with a header a tap on data item 3 is
            // looked up at position 4.
            View cartBar = adapter.getViewByPosition(recyclerView,
                    adapter.getHeaderLayout() != null
                            ? clickedPosition + 1
                            : clickedPosition,
                    R.id.iv_product_shop);
            // No view is bound at that position, e.g. the row was scrolled away. Only a toast is
            // shown, and the listener is still told.
            if (cartBar == null) {
                if (itemParams.getProductInfoEntity().getPurchaseLimit() > 0
                        && itemParams.getShoppingCartCount() == itemParams.getProductInfoEntity().getPurchaseLimit() + 1
                        && (itemParams.getProductInfoEntity() == null || itemParams.getProductInfoEntity().getTodayPrice() <= 0)) {
                    showToast(String.format(getString(R.string.purchase_limit_prompt),
                            itemParams.getProductInfoEntity().getPurchaseLimit(),
                            itemParams.getProductInfoEntity().getPurchaseLimit()));
                } else {
                    Toast.makeText(activity, "添加成功", Toast.LENGTH_SHORT).show();
                }
                if (listener != null) listener.onCartChanged(itemParams);
                return;
            }
            View cartIconBar;
            // On the search screen the end point is that activity's cart button; elsewhere it is
            // the icon taken from the bus.
            if (activity instanceof MallSearchProductActivity) {
                cartIconBar = activity.findViewById(R.id.ib_shopping_cart);
            } else {
                cartIconBar = cartIcon;
            }
            // Without an end point only a toast is shown, and the listener is still told.
            if (cartIconBar == null) {
                if (itemParams.getProductInfoEntity().getPurchaseLimit() > 0
                        && itemParams.getShoppingCartCount() == itemParams.getProductInfoEntity().getPurchaseLimit() + 1
                        && (itemParams.getProductInfoEntity() == null || itemParams.getProductInfoEntity().getTodayPrice() <= 0)) {
                    showToast(String.format(getString(R.string.purchase_limit_prompt),
                            itemParams.getProductInfoEntity().getPurchaseLimit(),
                            itemParams.getProductInfoEntity().getPurchaseLimit()));
                } else {
                    Toast.makeText(activity, "添加成功", Toast.LENGTH_SHORT).show();
                }
                if (listener != null) listener.onCartChanged(itemParams);
                return;
            }
            // Flies clickedProduct's picture from the row's cart button to the cart icon, so
            // clickedProduct must have been set by a cart tap.
            new CartAnimationBuilder()
                    .setActivity(getActivity())
                    .setStartView(cartBar)
                    .setEndView(cartIconBar)
                    .setImageUrl(clickedProduct.getPic())
                    .build()
                    .start();
            AppUtils.vibrate(getContext(), 200);
            // On this path no success toast is shown; only the purchase-limit prompt can appear,
            // under the same condition as above.
            if (itemParams.getProductInfoEntity().getPurchaseLimit() > 0
                    && itemParams.getShoppingCartCount() == itemParams.getProductInfoEntity().getPurchaseLimit() + 1
                    && (itemParams.getProductInfoEntity() == null || itemParams.getProductInfoEntity().getTodayPrice() <= 0)) {
                showToast(String.format(getString(R.string.purchase_limit_prompt),
                        itemParams.getProductInfoEntity().getPurchaseLimit(),
                        itemParams.getProductInfoEntity().getPurchaseLimit()));
            }
        }
        // Reached by the toast-only branch and the animation branch; the two early returns above
        // tell the listener themselves.
        if (listener != null) listener.onCartChanged(itemParams);
    }

    /**
     * Replaces any earlier listener, and null stops all notifications.
     */
    public void setListener(CartChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void showResult(String title, String msg) {
        // The base handling runs first, and then the message is written to the debug log.
        super.showResult(title, msg);
        Log.d("devuser", " errorMsg = " + msg);
    }

    @Override
    protected void initData() {
        // shopId must be read before setupList, because the first-page request in loadFirstPage
        // uses it at once.
        shopId = presenter.getShopId();
        setupList();
    }

    /**
     * 添加商品列表到{@link MallCommonProductFragment#adapter}
     *
     * @param data 商品列表
     */
    public void appendProducts(ProductListEntity data) {
        if (data == null) {
            if(adapter != null){
                adapter.loadMoreEnd();
            }
            return;
        }
        this.productList = data;
        if (products == null) {
            products = new ArrayList<>();
        }
        // With an adapter the records are added through it so that only the new rows are inserted.
        if (adapter != null) adapter.addData(data.getRecords());
        else {
            this.products.addAll(data.getRecords());
            refreshAdapter(false);
        }

        // Runs after the branch above has built the adapter when there was none, so adapter is set
        // by this point.
        if (data.getCurrent() < data.getPages()) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        }
    }

    /**
     * 商品Item滚动到指定position位置
     *
     * @param position rv的index
     */
    public void scrollToPosition(int position) {
        // Does nothing before initView, before the first adapter is set or while the adapter has
        // no items.
        if (recyclerView == null) {
            return;
        }
        if (recyclerView.getAdapter() == null) {
            return;
        }
        if (recyclerView.getAdapter().getItemCount() > 0) {
            recyclerView.scrollToPosition(position);
        }
    }

    @Override
    public void showWarning(String msg) {
        // A warning from the presenter is treated as a failed page load: the footer is marked as
        // failed so the user can retry. adapter must already exist.
        adapter.loadMoreFail();
    }

    @Override
    public void showHint(String msg) {
        super.showHint(msg);
        // The host is told about the error before the toast is shown, with the same message.
        if (listener != null) listener.onCartError(msg);
        showToast(msg);
    }

    /**
     * 重新获取用户id，并刷新第一页商品列表
     */
    public void showOptions() {
        // Reads the shop id again before reloading, so a shop change made elsewhere takes effect;
        // the reload replaces all rows and scrolls to the top.
        shopId = presenter.getShopId();
        optionStrategy.refreshFirstPage();
    }

    public CartChangeListener getListener() {
        return listener;
    }
}
