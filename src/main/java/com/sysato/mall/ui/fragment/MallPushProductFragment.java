/*
 * Shows a paged list of pushed products whose behaviour depends on pushType, an integer read from
 * the fragment arguments. Pages are requested through the host MallPushProductActivity and come
 * back through setProductList. The refreshing flag ties onRefresh, setProductList and showOptions
 * together. A tap on an item's buy view does one of three things: a flash-sale item goes straight
 * to settlement, a product with more than one SKU first loads its full info and opens a SKU popup,
 * and a product with one SKU goes straight to the cart. clickedPosition and clickedProduct are
 * stored at tap time because showCartChange later needs them for the fly-to-cart animation.
 */
package com.sysato.mall.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.sysato.common.ui.activity.DirectLoginActivity;
import com.sysato.common.ui.widget.SupportEmptyRecyclerView;
import com.sysato.mall.R;
import com.sysato.mall.base.fragment.MallBaseMainFragment;
import com.sysato.mall.contract.AddressPickerContract;
import com.sysato.mall.core.bean.BannerEntity;
import com.sysato.mall.core.bean.OrderConfirmParams;
import com.sysato.mall.core.bean.ProductInfoEntity;
import com.sysato.mall.core.bean.ProductListEntity;
import com.sysato.mall.core.bean.ShopCartChangeItemParams;
import com.sysato.mall.presenter.HomePresenter;
import com.sysato.mall.ui.activity.MallProductInfoActivity;
import com.sysato.mall.ui.activity.MallPushProductActivity;
import com.sysato.mall.ui.activity.SettlementActivity;
import com.sysato.mall.ui.adapter.ProductAdapter3;
import com.sysato.mall.ui.widget.ProductInfoSkuBottomPopup;
import com.sysato.mall.ui.widget.anim.CartAnimationBuilder;
import com.sysato.mall.util.AppUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MallPushProductFragment extends MallBaseMainFragment<HomePresenter> implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, AddressPickerContract.View {

    protected SupportEmptyRecyclerView recyclerView;
    protected SwipeRefreshLayout refreshLayout;
    /**
     * Adapter position of the tapped item with the header count added. showCartChange uses it to
     * find the view the animation starts from.
     */
    private int clickedPosition;
    private ProductAdapter3 productAdapter;
    private ProductListEntity productList;
    /**
     * Holds records that arrive before the adapter exists. initData hands them to the adapter
     * constructor, so this may still be null there.
     */
    private List<ProductInfoEntity> pendingProducts;
    private Banner bannerView;
    /**
     * Mode flag read in initData. 1 and 2 animate from the snap-up button, 2 also settles
     * directly, 3 shows the banner, and 4 disables opening item details.
     */
    private int pushType;
    /**
     * Tapped product. Its picture URL feeds the cart animation, so it must be set before
     * showCartChange runs.
     */
    private ProductInfoEntity clickedProduct;
    /**
     * Set by onRefresh and cleared once page one arrives or in showOptions. While it is set,
     * setProductList ignores pages other than the first.
     */
    private boolean refreshing;

    /**
     * Default cart request: basket 0, count 1 and the first SKU's id. The SKU list must therefore
     * be non-empty, and the shop id comes from the presenter.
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
        return R.layout.fragment_mall_push_product;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        recyclerView = view.findViewById(R.id.rv_push_product_info);
        refreshLayout = view.findViewById(R.id.swipe);
        recyclerView.setEmptyView(view.findViewById(R.id.ll_not_data));
        bannerView = view.findViewById(R.id.hight_product_banner);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_green),
                getResources().getColor(R.color.colorOrange),
                getResources().getColor(R.color.mainColor));
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void showProductInfo(ProductInfoEntity productInfoEntity) {
        super.showProductInfo(productInfoEntity);
        // The params object is built once here. The SKU and count listeners below change this same
        // instance, so the to-cart action sends the user's final choice.
        ShopCartChangeItemParams cartItemParams = buildCartParams(productInfoEntity);
        ProductInfoEntity.Sku firstSku = productInfoEntity.getSkuList().get(0);
        // Marking the first SKU checked means the popup opens with the same SKU that the default
        // params already carry.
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

    @Override
    public void showCartChange(ShopCartChangeItemParams params) {
        super.showCartChange(params);
        View startView;
        // Picks which child view the animation starts from. Types 1 and 2 use the snap-up button;
        // every other value uses the cart icon.
        if (pushType == 0 || pushType == 3) {
            startView = productAdapter.getViewByPosition(recyclerView, clickedPosition, R.id.iv_product_shop);
        } else if (pushType == 1 || pushType == 2) {
            startView = productAdapter.getViewByPosition(recyclerView, clickedPosition, R.id.tv_product_snap_up);
        } else {
            startView = productAdapter.getViewByPosition(recyclerView, clickedPosition, R.id.iv_product_shop);
        }
        new CartAnimationBuilder().setActivity(getActivity())
                .setStartView(startView)
                .setEndView(getActivity().findViewById(R.id.fl_push_product_shopping_cart))
                .setImageUrl(clickedProduct.getPic())
                .create()
                .start();
        // A 200 ms vibration confirms the add, and then the host activity is asked to refresh its
        // cart display.
        AppUtils.vibrate(getContext(), 200L);
        ((MallPushProductActivity) activity).refreshShoppingCart();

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
     * 加载Banner
     */
    @Override
    public void showBanners(List<BannerEntity> bannerEntities, Integer type) {
        // An empty list or a null type leaves the current banner images in place. Otherwise the
        // images are replaced by the entities' image URLs, in order.
        if (!bannerEntities.isEmpty() && type != null) {
            List<String> noticeList = new ArrayList<>();
            for (BannerEntity notice : bannerEntities) {
                noticeList.add(notice.getImgUrl());
            }
            bannerView.update(noticeList);
        }
    }

    @Override
    protected void initData() {
        // Read before the adapter is created, because the adapter constructor takes it.
        pushType = getArguments().getInt("product_push_type_key");
        productAdapter = new ProductAdapter3(R.layout.push_product_item, pendingProducts, pushType);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Item roots that are RelativeLayouts also get a 5dp left inset. Every item gets a
                // 5dp bottom gap.
                if (view instanceof RelativeLayout) {
                    outRect.left = getResources().getDimensionPixelSize(R.dimen.dp_5);
                }
                outRect.bottom = getResources().getDimensionPixelSize(R.dimen.dp_5);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(productAdapter);

        // Only type 3 shows the banner and configures and loads it; all other types hide it.
        if (pushType == 3) {
            bannerView.setVisibility(View.VISIBLE);
            setupBanner();
        } else {
            bannerView.setVisibility(View.GONE);
        }
        productAdapter.setOnLoadMoreListener(this, recyclerView);
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (pushType == 4) {
                    return;
                }
                ProductInfoEntity productInfo = (ProductInfoEntity) adapter.getItem(position);
                Intent intent = new Intent(getContext(), MallProductInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("product_info", productInfo);
                // Maps the push type to the detail screen's type key. For example, 1 gives 1, 2
                // gives 2, and 3 gives 0.
                bundle.putInt("product_info_type_key", pushType == 1 ? 1 : pushType == 2 ? 2 : 0);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ProductInfoEntity itemPos = (ProductInfoEntity) adapter.getItem(position);
                // Only the cart icon and the snap-up button add to the cart. Taps on other child
                // views are ignored.
                if (view.getId() == R.id.iv_product_shop || view.getId() == R.id.tv_product_snap_up) {
                    long skuId = itemPos.getSkuList().get(0).getSkuId();
                    for (ProductInfoEntity.Sku sku : itemPos.getSkuList()) {
                        if (sku.getStocks() != 0) {
                            skuId = sku.getSkuId();
                            break;
                        }
                    }
                    // The login check comes first, then the first SKU's flash-sale stock.
                    // Settlement opens with quantity 1, that SKU's flash-sale id, address 0 and
                    // its flash-sale price as the total.
                    if (pushType == 2) {// 秒杀产品直接结算
                        if (!presenter.isLoggedIn()) {
                            showToast("请先登录账号！");
                            openActivity(DirectLoginActivity.class);
                            return;
                        }
                        if (itemPos.getSkuList().get(0).getSeckillStocks() == 0) {// 剩余数量不足
                            showToast("库存不足");
                            return;
                        }
                        Intent intent1 = new Intent(activity, SettlementActivity.class);
                        OrderConfirmParams selectedGoods1 = new OrderConfirmParams();
                        selectedGoods1.setProdCount(1l);
                        selectedGoods1.setSeckillSkuId(itemPos.getSkuList().get(0).getSeckillSkuId());
                        selectedGoods1.setAddrId(0L);
                        intent1.putExtra("selected", selectedGoods1);
                        intent1.putExtra("total", itemPos.getSkuList().get(0).getSeckillPrice());
                        intent1.putExtra("seckill", true);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent1);
                        return;
                    }
                    // The header count is added so that getViewByPosition in showCartChange finds
                    // the right row.
                    clickedPosition = position + adapter.getHeaderLayoutCount();
                    clickedProduct = itemPos;
                    // A product with several SKUs needs its full info loaded so the user can
                    // choose. A product with one SKU is added with the default params.
                    if (itemPos.getSkuList().size() > 1) {// 多Sku
                        presenter.loadProductInfo(itemPos.getProdId());
                    } else {// 单个Sku,直接加入购物车
                        presenter.updateShopCart(buildCartParams(itemPos));
                    }
                }
            }
        });
    }

    private void setupBanner() {
        // Requests banner type 4 for the current shop. The image URLs are applied in showBanners.
        presenter.loadBannersWithType(presenter.getShopId(), 4);
        // Loads each banner path into its ImageView with Glide.
        bannerView.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // 使用 Glide 加载图片
                Glide.with(context).load(path).into(imageView);
            }

        });
        // Auto-scroll interval of 3000 ms.
        bannerView.setDelayTime(3000);
        bannerView.setBannerAnimation(Transformer.Default);
        //设置指示器的位置，小点点，左中右。
        bannerView.setIndicatorGravity(6);
        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        bannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });
        // Started after the loader and listeners are set, so the first page renders with them in
        // place.
        bannerView.start();
    }

    public void setProductList(ProductListEntity browseProductList) {
        if (refreshing && browseProductList.getCurrent() != 1) {
            // A later page requested before the refresh is dropped, since the refresh reloads
            // from page one.
            return;
        }
        // Stored before the branches so that onLoadMoreRequested can compare the current page with
        // the total page count.
        this.productList = browseProductList;
        if (refreshing) {
            refreshing = false;
            // A refresh replaces the list and stops the spinner. Normal pages are appended and end
            // the load-more state.
            productAdapter.setNewData(browseProductList.getRecords());
            refreshLayout.setRefreshing(false);
        } else {
            if (productAdapter == null) {// 先将数据得到，等待页面加载好以后再加载到列表中
                this.pendingProducts = browseProductList.getRecords();
            } else {
                productAdapter.addData(browseProductList.getRecords());
                productAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showHint(String hint) {
        super.showHint(hint);
        showToast(hint);
    }

    /**
     * Failure path: marks load-more as failed and ends any refresh in progress. This lets the user
     * retry either way.
     */
    public void showOptions() {
        if (productAdapter != null) {
            productAdapter.loadMoreFail();
        }
        if (refreshing) {
            refreshing = false;
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Posted to the RecyclerView, so the check runs on a later turn of the message loop
        // instead of inside the adapter callback.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // For example, with current 3 and pages 3, loading more stops; with current 2,
                // page 3 is requested. productList must already be set.
                if (productList.getCurrent() == productList.getPages()) {
                    productAdapter.loadMoreEnd();
                } else {
                    ((MallPushProductActivity) activity).requestPage(pushType, productList.getCurrent() + 1);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Set before the request so that setProductList can drop any later page arriving during
        // the refresh. Type 3 also reloads its banner.
        refreshing = true;
        ((MallPushProductActivity) activity).requestPage(pushType, 1);
        if (pushType == 3 && bannerView != null) {
            presenter.loadBannersWithType(presenter.getShopId(), 4);
        }
    }
}
