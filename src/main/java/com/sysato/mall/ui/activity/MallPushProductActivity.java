/*
 * Shows a screen of promoted products whose layout depends on the type of the PushProduct passed
 * in the launching intent. initView reads that extra and sets up the toolbar, title and cart
 * badge. initData then builds the fragments: one MallPushProductFragment in a plain container for
 * type 0, or two fragments in a tabbed ViewPager for types 1, 2 and 3. It also asks the presenter
 * for page 1 of each list. Because initData reads pushProduct, initView must run before it.
 * Presenter results come back through the ProductFilterContract.View callbacks, each of which
 * feeds one fragment and closes the shared loading popup.
 */
package com.sysato.mall.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.sysato.common.ui.widget.MaskableImageView;
import com.sysato.common.ui.widget.MessageCountIndicator;
import com.sysato.mall.R;
import com.sysato.mall.base.activity.MallBaseActivity;
import com.sysato.mall.contract.ProductFilterContract;
import com.sysato.mall.presenter.ProductListPresenter2;
import com.sysato.mall.core.bean.ProductListEntity;
import com.sysato.mall.core.bean.PushProduct;
import com.sysato.mall.ui.fragment.MallPushProductFragment;

import java.util.ArrayList;
import java.util.List;

public class MallPushProductActivity extends MallBaseActivity<ProductListPresenter2>
        implements View.OnClickListener, ProductFilterContract.View {
    protected MaskableImageView logoImage;
    protected Toolbar toolbar;
    protected FrameLayout logoContainer;
    protected TextView titleView;
    protected MessageCountIndicator cartCountIndicator;
    protected FrameLayout shoppingCartContainer;
    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    protected FrameLayout productPushContainer;
    /**
     * Begun in initData for every type but committed only in the type 0 branch.
     */
    private FragmentTransaction transaction;
    private Intent intent;
    private Bundle extras;
    private PushProduct pushProduct;
    private MallPushProductFragment limitFragment;
    private MallPushProductFragment seckillFragment;
    private MallPushProductFragment dailyFragment;
    private MallPushProductFragment todayFragment;
    private MallPushProductFragment yesterdayFragment;
    /**
     * Backs the pager adapter, so insertion order fixes each fragment's tab position.
     */
    private List<MallPushProductFragment> fragments = new ArrayList<>();

    /**
     * Holds presenter.getShopId() and is passed as the first argument of every filter request.
     */
    private long userId;
    /**
     * A single loading popup shared by all requests; any callback that arrives dismisses it or
     * replaces its title.
     */
    private LoadingPopupView loadingPopup5;
    /**
     * Every list request asks for 10 items per page.
     */
    private long pageSize = 10L;

    /**
     * Called from initData only after both fragments of the branch are in fragments, since the
     * adapter answers its count and pages from that list.
     */
    private void setupViewPager() {
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Types 1 and 2 get the limited-time offer / flash sale titles. Every other type
                // reaching this point, which is only type 3, gets the today / yesterday discount
                // titles.
                if (pushProduct.getProductType() == 1 || pushProduct.getProductType() == 2) {
                    return position == 0 ? "限时特惠" : "秒杀专场";
                }
                return position == 0 ? "今日打折" : "昨日打折";
            }
        });

        // setupWithViewPager builds the tabs from the adapter's titles, so the adapter must be set
        // first.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // For types 1 and 2, tab 0 forwards index 0 to limitFragment and tab 1 forwards
                // index 1 to seckillFragment.
                if (pushProduct.getProductType() == 1 || pushProduct.getProductType() == 2) {
                    if (position == 0) {
                        limitFragment.onTabSelected(0);
                    } else {
                        seckillFragment.onTabSelected(1);
                    }
                } else {
                    if (position == 0) {
                        yesterdayFragment.onTabSelected(0);
                    } else {
                        todayFragment.onTabSelected(1);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });

        // Type 1 opens on the first tab and type 2 on the second; type 3 stays on page 0.
        if (pushProduct.getProductType() == 1 || pushProduct.getProductType() == 2) {
            viewPager.setCurrentItem(pushProduct.getProductType() == 1 ? 0 : 1);
        }

        // Posting defers the spacing change until the tab views have been laid out.
        tabLayout.post(this::adjustTabIndicator);
    }

    /**
     * <p>TabLayout布局完成后调整标签间距</p>
     */
    private void adjustTabIndicator() {
        com.sysato.mall.util.AppUtils.setTabSpacing(tabLayout, 51, 51);
    }


    /**
     * Maps a list index to one presenter query. The indices match the product_push_type_key values
     * set in initData: 0 category, 1 sales, 2 new, 3 rating, 4 distance. For example,
     * requestPage(3, 2) asks filterByRating for page 2 of 10 items. Any other index sends nothing.
     */
    public void requestPage(int pageAt, long pageNum) {
        switch (pageAt) {
            case 0:
                presenter.filterByCategory(userId, pageNum, pageSize);
                break;
            case 1:
                presenter.filterBySales(userId, pageNum, pageSize);
                break;
            case 2:
                presenter.filterByNew(userId, pageNum, pageSize);
                break;
            case 3:
                presenter.filterByRating(userId, pageNum, pageSize);
                break;
            case 4:
                presenter.filterByDistance(userId, pageNum, pageSize);
                break;
            default:
                break;
        }
    }

    /**
     * Category results are only requested for type 0, the only case that creates dailyFragment.
     */
    @Override
    public void showCategoryResults(ProductListEntity list) {
        dailyFragment.setProductList(list);
        loadingPopup5.dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_push_product;
    }

    /**
     * The code received is shown as the number on the cart badge, painted red.
     */
    @Override
    public void showStatusCode(int code) {
        super.showStatusCode(code);
        cartCountIndicator.setCount(code);
        cartCountIndicator.setBackgroundColor(Color.parseColor("#FF2D2D"));
    }

    /**
     * Sales results feed limitFragment, which was given key 1.
     */
    @Override
    public void showSalesResults(ProductListEntity list) {
        limitFragment.setProductList(list);
        loadingPopup5.dismiss();
    }

    @Override
    public void showNewResults(ProductListEntity list) {
        seckillFragment.setProductList(list);
        loadingPopup5.dismiss();
    }

    @Override
    protected void initData() {
        // Created before any request so that every result callback has a popup to dismiss.
        loadingPopup5 = new XPopup.Builder(this).asLoading();
        userId = presenter.getShopId();
        tabLayout = (TabLayout) findViewById(R.id.tl_limit_title);
        viewPager = (ViewPager) findViewById(R.id.vp_push_product_info);
        productPushContainer = (FrameLayout) findViewById(R.id.fl_product_push);
        transaction = getSupportFragmentManager().beginTransaction();
        // Types 1 and 2 build the same pair of fragments; only the starting tab chosen in
        // setupViewPager differs.
        if (pushProduct.getProductType() == 1 || pushProduct.getProductType() == 2) {
            Bundle bundle = new Bundle();
            bundle.putInt("product_push_type_key", 1);
            limitFragment = new MallPushProductFragment();
            limitFragment.setArguments(bundle);
            fragments.add(limitFragment);
            Bundle bundle1 = new Bundle();
            bundle1.putInt("product_push_type_key", 2);
            seckillFragment = new MallPushProductFragment();
            seckillFragment.setArguments(bundle1);
            fragments.add(seckillFragment);
            setupViewPager();
            // The first page of both tabs is requested up front rather than when a tab is opened.
            presenter.filterBySales(userId, 1L, pageSize);
            presenter.filterByNew(userId, 1L, pageSize);
        } else if (pushProduct.getProductType() == 0) {
            Bundle bundle = new Bundle();
            // Type 0 has no tabs, so the pager is hidden and its single fragment goes into the
            // frame container.
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            productPushContainer.setVisibility(View.VISIBLE);
            dailyFragment = new MallPushProductFragment();
            presenter.filterByCategory(userId, 1L, pageSize);
            bundle.putInt("product_push_type_key", 0);
            dailyFragment.setArguments(bundle);
            // commitNowAllowingStateLoss attaches the fragment synchronously and does not throw if
            // state has already been saved.
            transaction.add(R.id.fl_product_push, dailyFragment).commitNowAllowingStateLoss();
        } else if (pushProduct.getProductType() == 3) {
            Bundle bundle = new Bundle();
            todayFragment = new MallPushProductFragment();
            bundle.putInt("product_push_type_key", 3);
            todayFragment.setArguments(bundle);
            fragments.add(todayFragment);
            Bundle bundle1 = new Bundle();
            bundle1.putInt("product_push_type_key", 4);
            yesterdayFragment = new MallPushProductFragment();
            yesterdayFragment.setArguments(bundle1);
            fragments.add(yesterdayFragment);
            setupViewPager();
            presenter.filterByRating(userId, 1L, pageSize);
            presenter.filterByDistance(userId, 1L, pageSize);
        }
        // Shown for every type after the requests have been issued.
        loadingPopup5.setTitle("正在加载").show();
    }

    @Override
    public void showRatingResults(ProductListEntity list) {
        todayFragment.setProductList(list);
        loadingPopup5.dismiss();
    }

    @Override
    protected void initView() {
        intent = getIntent();
        extras = intent.getExtras();
        // The intent must carry extras with a serialized PushProduct under this key; every later
        // type check reads it.
        pushProduct = (PushProduct) extras.getSerializable("product_info_push_list");
        toolbar = (Toolbar) findViewById(R.id.common_toolbar);
        logoImage = (MaskableImageView) findViewById(R.id.toolbar_logo);
        logoContainer = (FrameLayout) findViewById(R.id.toolbar_logo_container);
        this.titleView = (TextView) findViewById(R.id.toolbar_title);
        cartCountIndicator = (MessageCountIndicator) findViewById(R.id.mci_shopping_cart_count);
        shoppingCartContainer = (FrameLayout) findViewById(R.id.fl_push_product_shopping_cart);
        shoppingCartContainer.setOnClickListener(this);
        // Loads the badge count as soon as the views exist, ahead of the same call in onResume.
        refreshShoppingCart();
        // Types 1 and 2 share the fixed title meaning "must-grab daily"; other types show the
        // PushProduct's own title.
        if (pushProduct.getProductType() == 1 || pushProduct.getProductType() == 2) {
            titleView.setText("每日必抢");
        } else {
            titleView.setText(pushProduct.getTitle());
        }
        shoppingCartContainer.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        // The default action bar title is hidden so only titleView's text appears.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public void showDistanceResults(ProductListEntity list) {
        yesterdayFragment.setProductList(list);
        loadingPopup5.dismiss();
    }

    @Override
    public void showNotice(String notice) {
        super.showNotice(notice);
    }

    @Override
    public void showFilterTip(String tip) {
        dailyFragment.showOptions();
        loadingPopup5.setTitle(tip).delayDismiss(2000L);
    }

    @Override
    public void showFilterError(String error) {
        limitFragment.showOptions();
        loadingPopup5.setTitle(error).delayDismiss(2000L);
    }

    /**
     * Skips the count request for anonymous users, leaving the badge as it was.
     */
    public void refreshShoppingCart() {
        if (presenter.isLoggedIn()) {
            presenter.loadShoppingCartCount();
        }
    }

    @Override
    public void showFilterEmpty(String tip) {
        this.seckillFragment.showOptions();
        loadingPopup5.setTitle(tip).delayDismiss(2000L);
    }

    @Override
    public void showFilterLabel(String label) {
        todayFragment.showOptions();
        loadingPopup5.setTitle(label).delayDismiss(2000L);
    }

    @Override
    public void showFilterHint(String hint) {
        yesterdayFragment.showOptions();
        loadingPopup5.setTitle(hint).delayDismiss(2000L);
    }

    @Override
    public void onClick(View v) {
        // The cart frame is the only view registered with this listener in the shown code.
        if (v.getId() == R.id.fl_push_product_shopping_cart) {
            navigateTo(ShoppingCartActivity.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the count on every return to the screen, so cart changes made elsewhere appear
        // on the badge.
        refreshShoppingCart();
    }
}
