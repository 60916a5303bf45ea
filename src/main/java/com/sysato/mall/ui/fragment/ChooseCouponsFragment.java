/*
 * Presents a shop's coupons in two tabs, available first and unavailable second, each backed by a
 * CouponsDetailsFragment shown through a ViewPager. setMode, setCoupons and setCouponsListener
 * have to be called before the view is created, because initView builds the pages at once from
 * those values. In OPTION_ORDER mode the given coupons are split by isCanUse between the two
 * pages, and only the available page gets the selection listener. showOptions then asks both pages
 * to load page 1.
 */
package com.sysato.mall.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.sysato.mall.R;
import com.sysato.mall.base.fragment.MallBaseMainFragment;
import com.sysato.mall.contract.SharedContract;
import com.sysato.mall.core.bean.OrderConfirmResponse;
import com.sysato.mall.presenter.CartPresenter;
import com.sysato.mall.ui.callback.DeliveryTimeCallback;
import com.sysato.mall.ui.widget.SimpleTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ChooseCouponsFragment extends MallBaseMainFragment<CartPresenter> implements SharedContract.View {


    protected View rootView;

    protected SimpleTabLayout tabLayout;

    protected ViewPager viewPager;

    private CouponsDetailsFragment disabledFragment;
    private CouponsDetailsFragment availableFragment;

    /**
     * Titles are added in the same order as the pages, so index 0 is the available page in both.
     */
    private String[] tabTitles = {"可用优惠券", "不可用优惠券"};

    private ChooseMode mode;

    private List<OrderConfirmResponse.CouponsBean> coupons;
    /**
     * Held until setupTabs runs, then handed to the available page only.
     */
    private DeliveryTimeCallback couponsAdapter;

    @Override
    protected void setupViews() {

    }

    private void setupTabs() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        for (String title : tabTitles) {
            tabLayout.addTab(title);
        }

        tabLayout.setupWithViewPager(viewPager);

        List<Fragment> fragments = new ArrayList<>(2);
        // Both pages receive the same mode, which they use to decide how to present the coupons.
        availableFragment = new CouponsDetailsFragment().configure(CouponsDetailsFragment.CouponStatus.AVAILABLE, mode);
        disabledFragment = new CouponsDetailsFragment().configure(CouponsDetailsFragment.CouponStatus.DISABLED, mode);

        if (ChooseMode.OPTION_ORDER == mode) {
            if (couponsAdapter != null) {
                availableFragment.setOrderListener(couponsAdapter);
            }

            List<OrderConfirmResponse.CouponsBean> available = new ArrayList<>();
            List<OrderConfirmResponse.CouponsBean> disabled = new ArrayList<>();
            // In OPTION_ORDER mode coupons must be set before initView. Each coupon goes to
            // exactly one list, so the two pages never share a coupon.
            for (OrderConfirmResponse.CouponsBean coupon : coupons) {
                if (coupon.isCanUse()) {
                    available.add(coupon);
                    continue;
                }
                disabled.add(coupon);
            }
            availableFragment.setCoupons(available);
            disabledFragment.setCoupons(disabled);

        }

        fragments.add(availableFragment);
        fragments.add(disabledFragment);

        // This local adapter hides the listener field of the same name for the rest of the method.
        CouponsPagerAdapter couponsAdapter = new CouponsPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(couponsAdapter);
        // Page swipes are mirrored onto the TabLayout held inside SimpleTabLayout, so the selected
        // tab follows the page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(viewPager);
    }

    class CouponsPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> fragments;

        public CouponsPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_coupons;
    }

    /**
     * Returns this so the mode can be set in a chain right after construction.
     */
    public ChooseCouponsFragment setMode(ChooseMode mode) {
        this.mode = mode;
        return this;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        tabLayout = (SimpleTabLayout) view.findViewById(R.id.stl_content);
        viewPager = (ViewPager) view.findViewById(R.id.vp_coupons);
        setupTabs();
    }

    public void setCouponsListener(DeliveryTimeCallback listener) {
        couponsAdapter = listener;
    }

    public void setCoupons(List<OrderConfirmResponse.CouponsBean> coupons) {
        this.coupons = coupons;
    }

    /**
     * Only valid after initView, since both pages are created in setupTabs.
     */
    public void showOptions() {
        availableFragment.loadPage(1L);
        disabledFragment.loadPage(1L);
    }

    public enum ChooseMode {
        OPTION_ORDER,
        OPTION_MY
    }
}
