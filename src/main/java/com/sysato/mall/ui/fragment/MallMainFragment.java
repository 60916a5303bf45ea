/*
 * Runs the mall home screen: it picks a shop from a saved shipping address, the last location fix
 * or a new location request, then asks the presenter for that shop's banners, product types, shop
 * info and four product lists. The presenter answers through the ShopHomeContract.View callbacks
 * below, which fill the banner, the paged type grid, the four recommendation slots, the delivery
 * tips and the coupon entry points. Shared state (shopId, shop, shippingAddress, location) decides
 * which request each refresh makes, and a shopId of 0 means no shop is selected. The fragment also
 * adds a floating cart icon to the window, limits how far the app bar behavior can fling, and
 * reacts to login and logout events. initView must have run before initData and loadLazyData,
 * because both use the views it looks up.
 */
package com.sysato.mall.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.sysato.common.base.AppConstants;
import com.sysato.common.bus.RxBus;
import com.sysato.common.core.bean.CouponPosStatus;
import com.sysato.common.core.event.EmptyHolder;
import com.sysato.common.core.event.UserInfoHolder;
import com.sysato.common.ui.activity.DirectLoginActivity;
import com.sysato.common.ui.widget.ImageLoadPopup;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.Logger;
import com.sysato.common.util.StatusBarUtils;
import com.sysato.mall.R;
import com.sysato.mall.base.fragment.MallBaseMainFragment;
import com.sysato.mall.contract.ShopHomeContract;
import com.sysato.mall.core.bean.BannerEntity;
import com.sysato.mall.core.bean.CouponListResponse;
import com.sysato.mall.core.bean.DeliveryRuleResponse;
import com.sysato.mall.core.bean.ProductInfoEntity;
import com.sysato.mall.core.bean.ProductListEntity;
import com.sysato.mall.core.bean.ProductTypeEntity;
import com.sysato.mall.core.bean.PushProduct;
import com.sysato.mall.core.bean.ShippingAddress;
import com.sysato.mall.core.bean.ShopCoupon;
import com.sysato.mall.core.bean.ShopEntity;
import com.sysato.mall.core.event.ShopEntityEvent;
import com.sysato.mall.presenter.CouponPresenter2;
import com.sysato.mall.ui.activity.MallProductInfoActivity;
import com.sysato.mall.ui.activity.MallProductTypeActivity;
import com.sysato.mall.ui.activity.MallPushProductActivity;
import com.sysato.mall.ui.activity.MallSearchProductActivity;
import com.sysato.mall.ui.activity.MyCouponActivity;
import com.sysato.mall.ui.activity.ShoppingCartActivity;
import com.sysato.mall.ui.adapter.CouponAdapter3;
import com.sysato.mall.ui.adapter.ProductTypeAdapter;
import com.sysato.mall.ui.adapter.ProductTypeViewPagerAdapter;
import com.sysato.mall.ui.adapter.PushProductAdapter;
import com.sysato.mall.ui.adapter.SpacingItemDecoration;
import com.sysato.mall.ui.extra.SmoothFlyingBehavior;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 商城首页
 */
@Route(path = "/mall/main")
public class MallMainFragment extends MallBaseMainFragment<CouponPresenter2> implements AppBarLayout
        .OnOffsetChangedListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AMapLocationListener, ShopHomeContract.View {
    /*************** 广告弹窗 ***************/
    private ImageLoadPopup imagePopup;
    /**
     * Banner behind the current ad popup; when the popup content is tapped, its relation is used
     * to load product details.
     */
    private BannerEntity popupBanner;
    /*************** 优惠券列表 ***************/
    private RecyclerView couponRecycler;
    /**
     * Replaced each time setupCouponList runs, and null until coupon records first arrive, which
     * is why showNoProducts checks it.
     */
    private CouponAdapter3 couponAdapter;
    /*************** 优惠券标签 ***************/
    private CouponPosStatus couponPosStatus;
    /**
     * Last status from showCouponStatus; setupCouponList reads its isReceived flag, and
     * showNoProducts marks it as received.
     */
    private LinearLayout newcomerCouponLayout;
    private TextView newcomerCouponMoney;
    private FrameLayout frequentCouponLayout;
    private TextView frequentCouponTint;

    /*********** 店铺未选中 ***********/
    private LinearLayout notShopLayout;
    private Button retryButton;
    /**
     * Read from the skin in loadLazyData and used as the toolbar color when a non-default skin is
     * active.
     */
    private int statusBarColor;

    /*************** 刷新商品类型listview ***************/
    private int pageSize = 8;
    /**
     * Index of the selected type page, reset to 0 by showProductTypes; grid clicks use it to turn
     * a position within the page into a list index, and the dot listener uses it to clear the
     * previous dot.
     */
    private int currentPage = 0;
    /**
     * Number of type pages, computed in showProductTypes as the ceiling of the type count divided
     * by pageSize.
     */
    private int pageCount;
    private ViewPager goodsTypePager;
    private LinearLayout dotLayout;
    private ImageView shoppingCartIcon;
    /**
     * Used to add and remove the floating cart icon, which lives in its own window rather than in
     * this fragment's view tree.
     */
    private WindowManager windowManager;
    /**
     * Built once by initLayoutParams on the first loadLazyData and reused each time the cart icon
     * is added again.
     */
    private WindowManager.LayoutParams layoutParams;
    private List<ProductTypeEntity> productTypes;
    /**
     * One GridView per type page, handed to the pager adapter.
     */
    private List<View> pageViews;
    private LayoutInflater inflater;
    /*************** 推荐商品 ***************/
    private RecyclerView pushRecycler;
    /**
     * Last list received by showBannerProducts.
     */
    private ProductListEntity extraProducts;
    /**
     * The next four fields keep the last list for each recommendation slot, set by the matching
     * show callback.
     */
    private ProductListEntity limitedProducts;
    private ProductListEntity flashSaleProducts;
    private ProductListEntity discountProducts;
    private ProductListEntity newProducts;
    private PushProductAdapter pushAdapter;
    /*************** 用户信息 ***************/
    private TextView sendAddressView;
    /*************** 定位相关 ***************/
    private com.tbruyelle.rxpermissions2.RxPermissions permissions;
    /**
     * Last fix whose error code was 0; it is set only in onLocationChanged and is the fallback
     * when no shipping address exists.
     */
    private AMapLocation location;
    /**
     * Set only from the address picker result in onActivityResult, and it takes precedence over
     * the location fix.
     */
    private ShippingAddress shippingAddress;
    /**
     * Shop last shown; showShop compares against it to detect a switch, and showUnfollowError
     * clears it.
     */
    private ShopEntity shop;
    /*************** 广告相关 ***************/
    private Banner banner;
    /**
     * Entities of the category 1 banner, in the same order as the URLs given to the banner, so a
     * click position indexes this list directly.
     */
    private List<BannerEntity> banners;
    /**
     * First entity of the category 2 banner; tapping the goods image loads its product.
     */
    private BannerEntity goodsBanner;
    private ImageView goodsImage;
    /*************** 店铺满足信息 ***************/
    private FrameLayout tipsLayout;
    private TextView deliveryTipView;
    private TextView moneyTipView;
    private TextView relievedTipView;
    /*************** 一些组件 ***************/
    private AppBarLayout appBar;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Id of the current shop, or 0 when none; onRefresh and the type grid clicks branch on it.
     */
    private long shopId;
    private Toolbar toolbar;
    private ImageButton locationButton;
    private TextView searchLeftView;
    private TextView searchRightView;
    private FrameLayout likeGoodsLayout;
    private MallCommonProductFragment likeGoodsFragment;
    private FragmentTransaction transaction;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Behavior taken from the app bar's layout params in initView; its offset listener and
     * scroller are replaced there.
     */
    private SmoothFlyingBehavior flyingBehavior;
    private int collapseOffset = 465;
    private int expandOffset = 0;
    /**
     * A single loading popup shared by the location and coupon flows; several success and error
     * callbacks dismiss it.
     */
    private LoadingPopupView loadingPopup8;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_main;
    }

    @Override
    protected void setupViews() {
    }

    /*
     * 加载用户当前位置下的店铺
     * 用户有收货地址,优先使用收货地址
     */
    private void loadShopLocation() {
        // The shop is chosen in this order of priority: the saved shipping address, then the last
        // successful location fix, then a new location request. That request is only started when
        // all three entries of LOCATION_PERMISSIONS pass the isGranted() check. Otherwise the no-shop
        // layout is shown.
        if(shippingAddress!=null){
            // All shop lookups pass district or area, city, latitude and longitude converted to
            // decimal text, and province, in that order.
            presenter.loadShopByFilter(shippingAddress.getArea(), shippingAddress.getCity(),
                    "" + shippingAddress.getLatitude(), "" + shippingAddress.getLongitude(), shippingAddress.getProvince());
        }else {
            // 当前定位有效
            if (location != null) {
                presenter.loadShopByFilter(location.getDistrict(), location.getCity(),
                        "" + location.getLatitude(), "" + location.getLongitude(), location
                                .getProvince());
            } else {
                // 用户无收货地址 || 用户未允许定位权限
                if (!permissions.isGranted(AppConstants
                        .LOCATION_PERMISSIONS[0]) || !permissions.isGranted(AppConstants
                        .LOCATION_PERMISSIONS[1]) || !permissions.isGranted(AppConstants
                        .LOCATION_PERMISSIONS[2])) {
                    // Without location permission nothing is requested, so the no-shop layout with
                    // its retry button is the only path onward.
                    showNoShopLayout();
                    return;
                }
                // The result comes back through onLocationChanged, which then performs the shop
                // lookup itself.
                presenter.startLocation(this);
            }
        }
    }

    /**
     * 店铺未选中
     */
    private void showNoShopLayout() {
        // showShop reverses these three visibility changes once a shop is found.
        appBar.setVisibility(View.INVISIBLE);
        likeGoodsLayout.setVisibility(View.INVISIBLE);
        notShopLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 加载首页弹出广告
     */
    private void loadPopupBanner() {
        // Type 0 is the popup ad; the response arrives in showBanners with category 0.
        presenter.loadBannersWithType(shopId, 0);
    }

    /**
     * 发生登入事件
     */
    private void onUserEvent(UserInfoHolder event) throws Exception {
        // After a login, refreshes the coupon banner data, but only if the presenter reports a
        // logged-in user.
        loadCouponStatusIfLogin();
    }

    /**
     * 发生登出事件
     */
    private void onLogoutEvent(EmptyHolder event) throws Exception {
        // Makes the same request initData makes for a logged-out user.
        presenter.loadShopRating();
        //隐藏老用户优惠券
        frequentCouponLayout.setVisibility(View.GONE);
    }

    /**
     * 弹出首页弹出广告
     * @param banner
     */
    private void showBannerPopup(BannerEntity banner) {
        // Returns early while the previous popup's isShow() check holds, so a second ad response does
        // not replace it.
        if (imagePopup != null && imagePopup.isShow()) {
            // Keeps the visible popup instead of stacking a second one on top of it.
            return;
        }
        popupBanner = banner;
        // With a banner, the popup gets the image URL and this fragment; a null banner builds the
        // popup without an image.
        if (banner != null) {
            imagePopup = new ImageLoadPopup(activity, banner.getImgUrl(), MallMainFragment.this);
        } else {
            imagePopup = new ImageLoadPopup(activity);
        }

        // The popup can be closed by a touch outside it or by the back key, in addition to
        // hideAdPopup.
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(imagePopup)
                .show();
    }

    /**
     * 显示广告弹窗
     * @param entity
     */
    private void handleBannerPopup(BannerEntity entity) {
        showBannerPopup(entity);
    }

    /**
     * 显示优惠券列表
     */
    private void setupCouponList(List<CouponListResponse.RecordsBean> recordsBeans) {
        // A horizontal list; the layout manager and adapter are both recreated on every call.
        couponRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager
                .HORIZONTAL, false));

        couponAdapter = new CouponAdapter3(R.layout.item_newcomer_coupon, recordsBeans,
                couponPosStatus != null ? couponPosStatus.isReceived() : false);

        couponAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View v, int position) {
                // Tapping any coupon card starts the same claim flow as tapping the newcomer
                // layout.
                onClick(newcomerCouponLayout);
            }
        });

        couponRecycler.setAdapter(couponAdapter);
    }

    private String buildNewcomerCouponText(List<CouponListResponse.RecordsBean> bean) {
        //1.计算新人优惠券总和
        double sum = 0;
        for (CouponListResponse.RecordsBean couponBean : bean) {
            sum = sum + couponBean.getReduceAmount();
        }
        return "新人" + AppUtils.doubleToString(sum) + "元";
    }

    /**
     * 已登入加载优惠券,显示
     */
    private void loadCouponStatusIfLogin() {
        // Nothing is requested for a guest; login and logout events and onRefresh come back
        // through here.
        if (presenter.isLoggedIn()) {
            presenter.loadShopBanner();
        }
    }

    private void initBanner() {
        // Each banner page is loaded by Glide with a loading placeholder and fitted inside the
        // view without cropping.
        banner.setImageLoader(new ImageLoader() {
            public void loadImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                com.bumptech.glide.Glide.with(context)
                        .load(path)
                        .apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.drawable.ic_loading))
                        .into(imageView);
            }

            @Override
            public void displayImage(Context context, Object path, View imageView) {
                loadImage(context, path, (ImageView) imageView);
            }
        });
        // A single placeholder page lets the banner start before any data; showBanners with
        // category 1 replaces it by calling update.
        List<Integer> images = new ArrayList<>();
        images.add(R.drawable.ic_loading);
        banner.setImages(images);
        // Five seconds per page during auto play, which onPause and onResume stop and restart.
        banner.setDelayTime(5000);
        banner.setBannerAnimation(Transformer.Default);
        banner.setIndicatorGravity(6);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // While only the placeholder is shown, banners is null, so clicks do nothing;
                // afterwards the click position indexes banners directly.
                if (AppUtils.isNotEmpty(banners)) {
                    // The product details come back through showProductInfo, which opens the
                    // product page.
                    presenter.loadProductInfo(banners.get(position).getRelation());
                }
            }
        });

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int
                    positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Auto play is then controlled by onPause and onResume.
        banner.start();
    }


    private void initInflater() {
        inflater = LayoutInflater.from(getContext());
    }

    private void initPushProducts() {
        // Two columns, so the four recommendation slots form a two by two grid.
        pushRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        pushRecycler.addItemDecoration(new SpacingItemDecoration(getContext()));

        // Creates four placeholder slots in a fixed order; setData indexes 0 to 3 later replace
        // them as discount, limited, flash sale and new products.
        pushAdapter = new PushProductAdapter(R.layout.main_push_item,
                createPushProductList());
        pushRecycler.setAdapter(pushAdapter);

        pushAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View v, int position) {
                PushProduct pushProduct = (PushProduct) adapter.getItem(position);
                // A type 3 (discount) slot always opens its list page; the other slots open only
                // when they hold a list whose total is non-zero, so placeholders and empty lists
                // do nothing.
                if (pushProduct.getProductType() == 3 || (pushProduct.getProductListEntity() !=
                        null && pushProduct.getProductListEntity().getTotal() != 0L)) {
                    Intent intent = new Intent(getContext(), MallPushProductActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("product_info_push_list", pushProduct);
                    intent.putExtras(bundle);
                    // SINGLE_TOP keeps a rapid second tap from stacking another copy of the list
                    // activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            }
        });
    }

    private void initListeners() {
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main_green),
                getResources().getColor(R.color.colorOrange), getResources().getColor(R.color.mainColor));
        // onRefresh decides what to reload from the current shop, address and location state.
        swipeRefresh.setOnRefreshListener(this);
        // onOffsetChanged enables pull-to-refresh only while the app bar is fully expanded.
        appBar.addOnOffsetChangedListener(this);
        locationButton.setOnClickListener(this);
        searchLeftView.setOnClickListener(this);
        searchRightView.setOnClickListener(this);
        goodsImage.setOnClickListener(this);
    }

    @Override
    protected void initView(View rootView) {
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        //刷新
        swipeRefresh = rootView.findViewById(R.id.swipe);
        appBar = rootView.findViewById(R.id.appBarLayout);
        banner = rootView.findViewById(R.id.banner);
        //提示
        tipsLayout = rootView.findViewById(R.id.fl_tips);
        deliveryTipView = rootView.findViewById(R.id.tv_home_delivery);
        moneyTipView = rootView.findViewById(R.id.tv_home_money);
        relievedTipView = rootView.findViewById(R.id.tv_home_relieved);

        sendAddressView = rootView.findViewById(R.id.tv_send_address);

        //商品类型
        goodsTypePager = rootView.findViewById(R.id.vp_goods_type);
        dotLayout = rootView.findViewById(R.id.ll_dot);

        toolbar = rootView.findViewById(R.id.toolbar);

        //推送商品
        pushRecycler = rootView.findViewById(R.id.rv_push_goods);

        locationButton = rootView.findViewById(R.id.ib_location);
        searchLeftView = rootView.findViewById(R.id.tv_search_left);
        searchRightView = rootView.findViewById(R.id.tv_search_right);

        goodsImage = rootView.findViewById(R.id.iv_goods);
        likeGoodsLayout = rootView.findViewById(R.id.fl_like_goods);
        coordinatorLayout = rootView.findViewById(R.id.coordinator);
        //滑动behavior
        flyingBehavior = (SmoothFlyingBehavior) ((CoordinatorLayout.LayoutParams) appBar
                .getLayoutParams()).getBehavior();

        // 请求位置图层
        notShopLayout = (LinearLayout) rootView.findViewById(R.id.ll_not_shop);
        couponRecycler = (RecyclerView) rootView.findViewById(R.id.rv_coupon);
        retryButton = (Button) rootView.findViewById(R.id.bt_retry);
        newcomerCouponLayout = (LinearLayout) rootView.findViewById(R.id.ll_newcomer_coupon);
        newcomerCouponMoney = (TextView) rootView.findViewById(R.id.tv_newcomer_coupon_money_sum);
        frequentCouponLayout = (FrameLayout) rootView.findViewById(R.id.fl_frequent_coupon);
        frequentCouponTint = (TextView) rootView.findViewById(R.id.tv_frequent_coupon_tint);

        //监听
        retryButton.setOnClickListener(this);
        newcomerCouponLayout.setOnClickListener(this);
        frequentCouponLayout.setOnClickListener(this);

        // 喜欢的商品列表
        transaction = getChildFragmentManager().beginTransaction();
        likeGoodsFragment = new MallCommonProductFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("goods_option", 2);
        likeGoodsFragment.setArguments(bundle);
        transaction.replace(R.id.fl_like_goods, likeGoodsFragment).commit();

        //初始化广告
        initBanner();

        //初始化布局
        initInflater();

        // 初始化推送商品
        initPushProducts();

        //监听
        initListeners();


        // getOffset is the gap between the coordinator's bottom and the liked list's bottom.
        // Example: coordinator height 1800, list y 1500 and height 600 give 1800 - 2100 = -300.
        // isAtTop holds while any part of the app bar is still on screen.
        flyingBehavior.setOffsetListener(new SmoothFlyingBehavior
                .FlingOffsetListener() {
            @Override
            public float getOffset() {
                return coordinatorLayout.getHeight() - (likeGoodsLayout.getY() +
                        likeGoodsLayout.getHeight());
            }

            @Override
            public boolean isAtTop() {
                return appBar.getBottom() > 0;
            }
        });

        /**
         * scroller限制滚动数值
         */
        try {
            // Replaces the behavior's scroller field with a subclass that changes only the lowest
            // fling position; if the field cannot be found or set, the stack trace is printed and
            // the original scroller stays.
            Field field = flyingBehavior.getScrollerField();
            field.setAccessible(true);
            OverScroller overScroller = new OverScroller(activity) {
                @Override
                public void fling(int startX, int startY, int velocityX, int velocityY, int
                        minX, int maxX, int minY, int maxY) {
                    // minY becomes the negated height by which the content exceeds the
                    // coordinator. Example: app bar 900, coordinator 1800, liked list 1500 give
                    // -(900 - 1800 + 1500) = -600. Shorter content gives a positive value, which
                    // is clamped to 0 so no upward fling happens.
                    int finalY = -(appBar.getHeight() - coordinatorLayout.getHeight()
                            + likeGoodsLayout.getHeight());
                    super.fling(startX, startY, velocityX, velocityY, minX, maxX, finalY > 0 ? 0 :
                            finalY, maxY);
                }
            };
            field.set(flyingBehavior, overScroller);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Built once and reused; callers change its title before showing it.
        loadingPopup8 = new XPopup.Builder(activity)
                .asLoading();
    }

    @Override
    public void showCouponStatus(CouponPosStatus couponPosStatus) {
        this.couponPosStatus = couponPosStatus;
        // Status cases are checked in order, and at most one coupon entry is left visible. In the
        // newcomer case both entries are hidden here, and the newcomer layout only appears later,
        // from showCouponRecords, when records arrive.
        if (couponPosStatus.showNewcomerCoupon()) {
            newcomerCouponLayout.setVisibility(View.GONE);
            frequentCouponLayout.setVisibility(View.GONE);
            presenter.loadShopRating();
        } else if (couponPosStatus.showOldUserCoupon()) {
            newcomerCouponLayout.setVisibility(View.GONE);
            frequentCouponLayout.setVisibility(View.VISIBLE);
            //显示高优惠券
            String highestCouponText = "领" + AppUtils.doubleToString(couponPosStatus
                    .getDiscountTotalAmount()) + "元代金券";
            frequentCouponTint.setText(highestCouponText);
        } else {
            newcomerCouponLayout.setVisibility(View.GONE);
            frequentCouponLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showShopCoupons(List<ShopCoupon> bean) {

    }

    @Override
    public void showDeliveryRule(DeliveryRuleResponse bean) {
        // The tips row is hidden again in loadLazyData and showShopError until a rule arrives.
        tipsLayout.setVisibility(View.VISIBLE);
        deliveryTipView.setText(String.format("最快%1$s分钟送达", bean.getArrivedTime()));
        // isFree equal to 0 shows the store-wide free shipping text; any other value shows the
        // threshold, for example 满30元免配送费 for a free-shipping price of 30.
        moneyTipView.setText(bean.getIsFree() == 0 ? "全场免运费" : String.format("满%1$s元免配送费",
                bean.getFreightFreePrice()));
    }

    @Override
    public void showProductInfo(ProductInfoEntity entity) {
        super.showProductInfo(entity);
        // A null result only runs the base handling and opens no page.
        if (entity != null) {
            Intent intent = new Intent(getContext(), MallProductInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("product_info", entity);
            bundle.putInt("product_info_type_key", 0);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void showShop(ShopEntity shop) {
        // A null shop leaves the current screen state untouched.
        if (shop == null)
            return;
        // 这里做显示店铺操作
        appBar.setVisibility(View.VISIBLE);
        likeGoodsLayout.setVisibility(View.VISIBLE);
        notShopLayout.setVisibility(View.INVISIBLE);
        // The delivery address line prefers the shipping address, with its doorplate appended when
        // present, over the location's AOI name; with neither, the view keeps its previous state.
        if (shippingAddress != null) {
            sendAddressView.setText(String.format(getString(R.string.main_send_address),
                    shippingAddress.getAddr() + (shippingAddress.getDoorplate() == null ? "" :
                            shippingAddress.getDoorplate())));
            sendAddressView.setVisibility(View.VISIBLE);
        } else if (location != null) {
            sendAddressView.setText(String.format(getString(R.string.main_send_address), location
                    .getAoiName()));
            sendAddressView.setVisibility(View.VISIBLE);
        }
        presenter.loadShop(shop);

        // shopId must be set before loadProductLists, which passes it to each request.
        this.shopId = shop.getShopId();
        presenter.setShopId(shop.getShopId());
        loadProductLists();

        // equals against the previous shop detects a switch; the first shop always counts, because
        // this.shop is then null. Only a switch posts the shop event and schedules the popup ad,
        // so refreshing the same shop does not show the ad again.
        if (!shop.equals(this.shop)) {
            // 发送切换店铺事件
            RxBus.getInstance().post(new ShopEntityEvent(shop));

            // Posted 3 ms later on the main thread, with the disposable kept by the presenter so
            // it can be cancelled along with the other subscriptions.
            presenter.addDisposable(io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(() -> loadPopupBanner(),
                    3L, TimeUnit.MILLISECONDS));
        }
        this.shop = shop;
    }

    /*
     * 商品加载分发出去
     */
    private void loadProductLists() {
        // Categories 1 and 2 are the top carousel and the goods image; every response arrives
        // through its own callback, so these requests finish in no fixed order.
        presenter.loadBannersWithType(shopId, 1);
        presenter.loadBannersWithType(shopId, 2);
        presenter.loadProductTypes(0, 0L);
        presenter.loadShopInfo(shopId);
        // Each list request asks for page 1 with 10 items.
        presenter.loadShopCoupons(shopId,1L,10L);
        presenter.loadShopRecommend(shopId,1L,10L);
        presenter.loadShopProducts(shopId,1L,10L);
        presenter.loadShopCategory(shopId,1L,10L);
        //喜欢的商品
        likeGoodsFragment.showOptions();
    }

    @Override
    public void showResult(String title, String msg) {
        super.showResult(title, msg);
    }

    @Override
    public void showShopError(Throwable e) {
        // Hides the delivery tips when loading shop information fails.
        tipsLayout.setVisibility(View.GONE);
    }

    @Override
    public void showProductTypes(final List<ProductTypeEntity> productTypes) {
        // This is the response that follows the loading popup shown in onLocationChanged, so it
        // closes that popup.
        loadingPopup8.dismiss();
        MallMainFragment.this.productTypes = productTypes;
        currentPage = 0;
        // 获取总页数
        pageCount = (int) Math.ceil(productTypes.size() * 1.0 / pageSize);
        // 每一个页面都是一个GridView
        pageViews = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            // 添加GridView
            GridView gridView = new GridView(getContext());
            // 设置列数为4
            gridView.setNumColumns(4);
            gridView.setOverScrollMode(GridView.OVER_SCROLL_NEVER);
            // 设置数据
            gridView.setAdapter(new ProductTypeAdapter(getContext(), productTypes, i, pageSize));
            pageViews.add(gridView);
            // 设置事件监听
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position,
                                        long id) {
                    // Taps are ignored while no shop is selected.
                    if (shopId != 0L) {
                        //当前pager设定的条目数*当前currentPage+pager的position
                        int itemPosition = position + currentPage * pageSize;
                        //点击跳转到二级界面
                        Intent intent = new Intent(getContext(), MallProductTypeActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("product_type_entity", productTypes.get(itemPosition));
                        intent.putExtras(bundle);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        MallMainFragment.this.startActivity(intent);
                    }
                }
            });
        }
        // 设置ViewPager的适配器
        goodsTypePager.setAdapter(new ProductTypeViewPagerAdapter(pageViews));
        //设置上方的滚动点
        if (pageCount > 1) {
            initGoodsTypeDots();
        }
    }

    @Override
    public void showBanners(List<BannerEntity> entities, Integer category) {
        // The base class handles the entities before the category switch; an empty list or a null
        // category stops here.
        super.showBanners(entities, category);
        if (entities.isEmpty() || category == null)
            return;
        // Category numbers match loadPopupBanner and loadProductLists: 1 is the carousel, 2 the
        // single goods image, 0 the popup ad.
        if (category == 1) {
            final List<String> bannerUrls = new ArrayList<>();
            for (BannerEntity bannerEntity : entities) {
                bannerUrls.add(bannerEntity.getImgUrl());
            }
            banner.update(bannerUrls);
            MallMainFragment.this.banners = entities;
        } else if (category == 2) {
            // Only the first entity is used for the goods image, and it is kept for click
            // handling.
            goodsBanner = entities.get(0);
            com.bumptech.glide.Glide.with(getContext())
                    .load(entities.get(0).getImgUrl())
                    .apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.drawable.ic_loading))
                    .into(goodsImage);
        } else if (category == 0 && AppUtils.isNotEmpty(entities)) {
            //首页弹出广告
            showBannerPopup(entities.get(0));
        }
    }

    @Override
    public void showProducts(ProductListEntity entity) {
        // Fills slot 3 (new products). When the list has a single record, both images use that
        // record's picture, and an empty list marks the slot as having no product.
        newProducts = entity;
        List<ProductInfoEntity> list = newProducts.getRecords();
        PushProduct productExtra = new PushProduct();
        productExtra.setTitle("新品推荐");
        productExtra.setSubTitle("每日新品天天抢");
        productExtra.setProductListEntity(newProducts);
        productExtra.setProductType(0);
        //设置图片内容
        if (!list.isEmpty()) {
            productExtra.setImgFirst(list.get(0).getPic());
            productExtra.setImgSecond(list.get(list.size() > 1 ? 1 : 0).getPic());
            productExtra.setNoProduct(false);
        } else {
            productExtra.setNoProduct(true);
        }
        pushAdapter.setData(3, productExtra);
    }

    @Override
    public void showShopEmpty() {
        // Shows a fixed success toast.
        showToast("领取成功");
    }

    @Override
    public void showRecommendProducts(ProductListEntity entity) {
        // Same construction as showProducts, for slot 1 with product type 1.
        limitedProducts = entity;
        List<ProductInfoEntity> list = limitedProducts.getRecords();
        PushProduct productLimited = new PushProduct();
        productLimited.setTitle("限时特惠");
        productLimited.setSubTitle("每日限时优惠价");
        productLimited.setProductListEntity(limitedProducts);
        productLimited.setProductType(1);
        //设置图片内容
        if (!list.isEmpty()) {
            productLimited.setImgFirst(list.get(0).getPic());
            productLimited.setImgSecond(list.get(list.size() > 1 ? 1 : 0).getPic());
            productLimited.setNoProduct(false);
        } else {
            productLimited.setNoProduct(true);
        }
        pushAdapter.setData(1, productLimited);
    }

    @Override
    public void showCouponRecords(List<CouponListResponse.RecordsBean> recordsBeans) {
        // The newcomer layout becomes visible only when records exist, and its total is written
        // below the list.
        if (AppUtils.isNotEmpty(recordsBeans)) {
            newcomerCouponLayout.setVisibility(View.VISIBLE);
            setupCouponList(recordsBeans);
            newcomerCouponMoney.setText(buildNewcomerCouponText(recordsBeans));
        }
    }

    @Override
    public void showNoProducts() {
        // Ends the claim flow: closes the loading popup, opens the coupon page, marks the local
        // status as received and redraws the cards with a watermark, so the list reflects the
        // claim without another request.
        loadingPopup8.dismiss();
        openActivity(MyCouponActivity.class);
        if (couponPosStatus != null) {
            couponPosStatus.setIsReceived(1);
        }
        if (couponAdapter != null) {
            couponAdapter.setShowWatermark(true);
            couponAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCategoryProducts(ProductListEntity entity) {
        // Same construction for slot 2 with product type 2; this response also ends the
        // pull-to-refresh spinner.
        flashSaleProducts = entity;
        List<ProductInfoEntity> list = flashSaleProducts.getRecords();
        PushProduct productSeckill = new PushProduct();
        productSeckill.setTitle("秒杀专场");
        productSeckill.setSubTitle("每日超低秒杀价");
        productSeckill.setProductListEntity(flashSaleProducts);
        productSeckill.setProductType(2);
        //设置图片内容
        if (!list.isEmpty()) {
            productSeckill.setImgFirst(list.get(0).getPic());
            productSeckill.setImgSecond(list.get(list.size() > 1 ? 1 : 0).getPic());
            productSeckill.setNoProduct(false);
        } else {
            productSeckill.setNoProduct(true);
        }
        pushAdapter.setData(2, productSeckill);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showMessage(String msg) {
        super.showMessage(msg);
    }

    @Override
    public void showOrderProducts(ProductListEntity entity) {
        // Slot 0 with product type 3, which the slot click handler always opens, even when its
        // list is empty.
        discountProducts = entity;
        List<ProductInfoEntity> list = discountProducts.getRecords();
        PushProduct productDiscount = new PushProduct();
        productDiscount.setTitle("打折专区");
        productDiscount.setSubTitle("17:30开始打折，低至1折");
        productDiscount.setProductListEntity(discountProducts);
        productDiscount.setProductType(3);
        //设置图片内容
        if (!list.isEmpty()) {
            productDiscount.setImgFirst(list.get(0).getPic());
            productDiscount.setImgSecond(list.get(list.size() > 1 ? 1 : 0).getPic());
            productDiscount.setNoProduct(false);
        } else {
            productDiscount.setNoProduct(true);
        }
        pushAdapter.setData(0, productDiscount);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showError(String msg) {
        loadingPopup8.dismiss();
    }

    @Override
    public void showBannerProducts(ProductListEntity entity) {
        extraProducts = entity;
    }

    @Override
    public boolean isLazyLoadEnabled() {
        // Lets the base fragment defer loadLazyData until the fragment is shown.
        return true;
    }

    @Override
    protected void loadLazyData() {
        super.loadLazyData();
        // With the default skin, the toolbar and status bar use the fixed default toolbar color;
        // otherwise the toolbar follows the skin's status bar color.
        statusBarColor = skin.support.content.res.SkinCompatResources.getColor(getContext(), R.color.colorStatusBar);
        if (isDefaultSkin()) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.color_default_toolbar_bg));
            StatusBarUtils.setStatusBarColor(activity.getWindow(), getResources().getColor(R.color
                    .color_default_toolbar_bg), 1.0F);
        } else {
            toolbar.setBackgroundColor(statusBarColor);
        }
        // The window layout params are built on first use and then reused.
        if (layoutParams == null) {
            initLayoutParams();
        }
        ImageView cartIcon = shoppingCartIcon;
        // The floating cart icon is the end point of the fly-to-cart animation of the liked goods.
        if (cartIcon == null) {
            // The icon is recreated here after onTabSelected or onDestroy removed it, and the new
            // view is posted on RxBus so subscribers receive the current instance.
            initShoppingCartIcon();
            windowManager.addView(shoppingCartIcon, layoutParams);
            RxBus.getInstance().post(new com.sysato.mall.core.event.ImageViewEvent(shoppingCartIcon));
        }
        // The tips row stays hidden until a fresh delivery rule arrives.
        if (tipsLayout != null && tipsLayout.getVisibility() == View.VISIBLE) {
            tipsLayout.setVisibility(View.GONE);
        }
        loadShopLocation();
        // Resets the app bar to its fully expanded position before the shop is reloaded.
        flyingBehavior.setTopAndBottomOffset(0);
    }

    @Override
    public void showShopTip(String msg) {
    }

    @Override
    public void showShopMessage(String msg) {
        Log.d("TRF1308", "updateLimitProductListFail = " + msg);
    }

    @Override
    public void showFollowSuccess(String msg) {
        // Only ends the pull-to-refresh spinner.
        swipeRefresh.setRefreshing(false);
    }

    /**
     * 重新定位
     */
    public void relocate() {
        // Does nothing before a presenter exists; otherwise the fix arrives in onLocationChanged.
        if (presenter != null) {
            presenter.startLocation(this);
        }
    }

    @Override
    public void showFollowError(String msg) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the location button in onClick. The chosen address is kept and
        // immediately used for the shop lookup, so it also wins on later refreshes.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            ShippingAddress address = data.getParcelableExtra("shipping_address");
            shippingAddress = address;
            Logger.info("选择了地址：" + address);
            presenter.loadShopByFilter(address.getArea(), address.getCity(), "" + address.getLatitude(),
                    "" + address.getLongitude(), address.getProvince());
            flyingBehavior.setTopAndBottomOffset(0);
        }
    }

    @Override
    public void onTabSelected(int index) {
        super.onTabSelected(index);
        // The cart icon is a separate window, so it has to be removed explicitly when the user
        // leaves this tab; loadLazyData adds it again.
        if (shoppingCartIcon != null) {
            windowManager.removeView(shoppingCartIcon);
            shoppingCartIcon = null;
        }

        // The status bar color and light mode are applied only for the default skin and while
        // attached to an activity.
        if (activity != null && isDefaultSkin()) {
            StatusBarUtils.setStatusBarColor(activity.getWindow(), skin.support.content.res.SkinCompatResources.getColor
                    (activity, R.color.colorStatusBar), 1.0F);
            StatusBarUtils.setStatusBarLightMode(activity, true);
        }

    }

    /**
     * Placeholder slots in setData index order; only the discount slot is marked as having no
     * product up front.
     */
    private List<PushProduct> createPushProductList() {
        List<PushProduct> productList = new ArrayList<>();
        PushProduct productDiscount = new PushProduct();
        productDiscount.setTitle("打折专区");
        productDiscount.setSubTitle("17:30开始打折，低至1折");
        productDiscount.setNoProduct(true);
        productList.add(productDiscount);

        PushProduct productLimited = new PushProduct();
        productLimited.setTitle("限时特惠");
        productLimited.setSubTitle("每日限时优惠价");
        productList.add(productLimited);

        PushProduct productSeckill = new PushProduct();
        productSeckill.setTitle("秒杀专场");
        productSeckill.setSubTitle("每日超低秒杀价");
        productList.add(productSeckill);

        PushProduct productExtra = new PushProduct();
        productExtra.setTitle("新品推荐");
        productExtra.setSubTitle("每日新品天天抢");
        productList.add(productExtra);
        return productList;
    }

    /**
     * 初始化物品类型图标下方的点
     */
    private void initGoodsTypeDots() {
        // Clears old dots so a repeated type response does not add extra dots, then inflates one
        // dot per page and marks page 0 as selected.
        dotLayout.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            //dotlayout添加点
            dotLayout.addView(inflater.inflate(R.layout.main_goods_type_dot, null));
        }
        //设置第一个page为选中状态
        dotLayout.getChildAt(0).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected);

        // When a page is selected, clears the dot at currentPage, marks the new one, and updates
        // currentPage, which grid clicks then use to compute list indexes.
        goodsTypePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                //取消上一个图标的选择
                dotLayout.getChildAt(currentPage).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_normal);
                //设置新的图标为选中
                dotLayout.getChildAt(arg0).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected);
                currentPage = arg0;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    private void initShoppingCartIcon() {
        shoppingCartIcon = new ImageView(getContext());
        // This id is what onClick matches to open the shopping cart.
        shoppingCartIcon.setId(R.id.iv_mall_main_shopping_cart);
        shoppingCartIcon.setImageResource(R.mipmap.ic_mall_main_shopping_cart);
        shoppingCartIcon.setOnClickListener(this);
    }

    private void initLayoutParams() {
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The icon sits on the end edge as a panel window; FLAG_NOT_FOCUSABLE keeps it from taking
        // key focus away from the activity, and RGBA_8888 keeps transparent pixels.
        layoutParams.gravity = Gravity.END;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.format = PixelFormat.RGBA_8888;
    }

    @Override
    public void onRefresh() {
        // Unlike loadShopLocation, a known shop comes first: its lists are reloaded without
        // looking the shop up again. Then the shipping address, then a location request when there
        // is no fix, and finally the last fix.
        if (shopId != 0L) {
            loadProductLists();
        } else if (shippingAddress != null) {
            presenter.loadShopByFilter(shippingAddress.getArea(), shippingAddress.getCity(),
                    "" + shippingAddress.getLatitude(), "" + shippingAddress.getLongitude(), shippingAddress.getProvince());
        } else if (location == null) {
            // With no fix, the no-shop layout is shown while location is requested. Permission is
            // asked for here when missing, and a denial only stops the spinner.
            showNoShopLayout();
            if (permissions.isGranted(AppConstants.LOCATION_PERMISSIONS[0]) && permissions.isGranted(AppConstants
                    .LOCATION_PERMISSIONS[1]) && permissions.isGranted(AppConstants.LOCATION_PERMISSIONS[2])) {
                presenter.startLocation(this);
            } else {
                // 请求定位权限,授权后开始定位
                presenter.addDisposable(permissions.request(AppConstants.LOCATION_PERMISSIONS).subscribe(granted -> {
                    if (granted) {
                        presenter.startLocation(MallMainFragment.this);
                    } else {
                        swipeRefresh.setRefreshing(false);
                    }
                }));
            }
        } else {
            presenter.loadShopByFilter(location.getDistrict(), location.getCity(),
                    "" + location.getLatitude(), "" + location.getLongitude(), location.getProvince());
        }
        // Coupon state is refreshed on every pull, whichever branch ran.
        loadCouponStatusIfLogin();
    }

    @Override
    public void showUnfollowSuccess(String msg) {
    }

    @Override
    public void showUnfollowError(String msg) {
        // Returns to the no-shop state: the id goes back to 0 in both the fragment and the
        // presenter, so the next refresh looks the shop up again.
        loadingPopup8.dismiss();
        showNoShopLayout();
        shopId = 0L;
        presenter.setShopId(shopId);
        swipeRefresh.setRefreshing(false);
        // The empty-shop event is posted only when a shop had been shown, so repeated failures do
        // not post it again.
        if (shop != null) {
            // 发送店铺清空事件
            RxBus.getInstance().post(ShopEntityEvent.EMPTY);
        }
        shop = null;
    }

    public void showDeliveryRuleFail(String msg) {
    }

    @Override
    public void showSummaryText(String msg) {
        showToast(msg);
    }

    @Override
    public void showBannerText(String msg) {
        Logger.warn("getCouponPosStatusFail:" + msg);
    }

    @Override
    public void showSearchText(String msg) {
        Logger.warn("getNewcomerGiftPackFail:" + msg);
    }

    @Override
    public void showRatingText(String msg) {
        Logger.warn("getShopCouponsFail:" + msg);
    }

    @Override
    public void showExtraText(String msg) {
        Logger.warn("getNewUserCouponFail:" + msg);
        // A message containing 已领取过 is treated as an earlier claim and opens the coupon page; any
        // other message replaces the popup title and is dismissed after 2000 ms.
        if (msg != null && msg.contains("已领取过")) {
            loadingPopup8.dismiss();
            openActivity(MyCouponActivity.class);
            return;
        }
        loadingPopup8.setTitle(msg).delayDismiss(2000L);
    }


    private void hideAdPopup() {
        if (imagePopup != null) {
            imagePopup.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // One handler serves every registered view, including the floating cart icon and the popup
        // content, and dispatches on the view id.
        int id = v.getId();
        if (id == R.id.tv_search_left || id == R.id.tv_search_right) {
            startActivity(new Intent(getContext(), MallSearchProductActivity.class));
        } else if (id == R.id.ib_location) {
            //地址选择
            Intent intent = new Intent();
            intent.setAction("com.sysato.mall.intent.action.CHOOSE_DEFAULT_DELIVERY_ADDRESS");
            // The address picker is started by action string, and its result is handled in
            // onActivityResult under request code 1.
            startActivityForResult(intent, 1);
        } else if (id == R.id.iv_mall_main_shopping_cart) {
            //去购物车页面
            openActivity(ShoppingCartActivity.class);
        } else if (id == R.id.iv_goods) {
            if (goodsBanner != null) {
                presenter.loadProductInfo(goodsBanner.getRelation());
            }
        } else if (id == R.id.iv_content) {
            //点击弹窗广告
            hideAdPopup();
            // Only a positive relation loads a product; the popup is closed in either case.
            if (popupBanner != null && popupBanner.getRelation() > 0) {
                presenter.loadProductInfo(popupBanner.getRelation());
            }
        } else if (id == R.id.bt_retry) {
            // The retry button on the no-shop layout runs the same path as pulling to refresh.
            onRefresh();
        } else if (id == R.id.ll_newcomer_coupon) {
            //领取新人优惠券
            if (presenter.isLoggedIn()) {
                // The success and failure callbacks both call dismiss() on loadingPopup8 before leaving.
                loadingPopup8.setTitle("").show();
                // The claim's outcome comes back through showNoProducts or showExtraText.
                presenter.loadShopSummary();
            } else {
                showToast("请先登录账号！");
                openActivity(DirectLoginActivity.class);
            }
        } else if (id == R.id.fl_frequent_coupon) {
            //老用户优惠券
            if (!presenter.isLoggedIn()) {
                showToast("请先登录账号！");
                openActivity(DirectLoginActivity.class);
            } else {
                //显示优惠券页面
                openActivity(MyCouponActivity.class);
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                location = aMapLocation;
                loadingPopup8.setTitle("加载中").show();
                presenter.loadShopByFilter(aMapLocation.getDistrict(), aMapLocation.getCity(),
                        "" + aMapLocation.getLatitude(), "" + aMapLocation.getLongitude(), aMapLocation.getProvince());
                return;
            }
            Logger.error("AmapError,location Error, ErrCode:" + aMapLocation.getErrorCode()
                    + ", errInfo:" + aMapLocation.getErrorInfo());
        }
        // A null fix or a non-zero error code both fall through to the no-shop layout and a
        // failure toast.
        swipeRefresh.setRefreshing(false);
        showNoShopLayout();
        showToast("获取位置信息失败！");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto play runs only while the fragment is resumed.
        banner.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        banner.startAutoPlay();
    }

    @Override
    public void onDestroy() {
        // The icon must be removed from the window manager before destruction, since it is not
        // part of the fragment's view hierarchy.
        if (shoppingCartIcon != null) {
            windowManager.removeView(shoppingCartIcon);
            shoppingCartIcon = null;
        }
        super.onDestroy();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // An offset of 0 means fully expanded, the only state where pull-to-refresh is allowed.
        // Re-enabling also clears a spinner left over from a refresh that finished while the bar
        // was scrolled.
        if (i == 0) {
            if (!swipeRefresh.isEnabled()) {
                swipeRefresh.setEnabled(true);
                //更新结束后滑动可能有部分残余
                if (swipeRefresh.isRefreshing())
                    swipeRefresh.setRefreshing(false);
            }
        } else {
            // Any scroll disables refresh so the drag moves the app bar, and hides the address
            // line, which only showShop makes visible again.
            if (swipeRefresh.isEnabled()) {
                swipeRefresh.setEnabled(false);
            }
            if (sendAddressView.getVisibility() == View.VISIBLE)
                sendAddressView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // Created here and used by loadShopLocation and onRefresh to check for and request the
        // location permissions.
        permissions = new com.tbruyelle.rxpermissions2.RxPermissions(getActivity());

        //用户登入,登出相关事件
        presenter.addDisposable(RxBus.getInstance().toObservable(UserInfoHolder.class).subscribe
                (event -> onUserEvent(event)));
        presenter.addDisposable(RxBus.getInstance().toObservable(EmptyHolder.class).subscribe
                (event -> onLogoutEvent(event)));

        // A guest gets the logged-out request and no old-user coupon entry; a logged-in user gets
        // the coupon banner data instead.
        if (!presenter.isLoggedIn()) {
            presenter.loadShopRating();
            frequentCouponLayout.setVisibility(View.GONE);
        } else {
            loadCouponStatusIfLogin();
        }
    }
}
