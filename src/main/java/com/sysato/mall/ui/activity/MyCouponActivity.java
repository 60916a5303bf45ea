/*
 * Shows the user's coupons by hosting a ChooseCouponsFragment in OPTION_MY mode, and switches to
 * an empty layout when neither available nor disabled coupons exist. updateEmptyState takes
 * per-status reports, keeps one flag per status and combines them. The refresh text clears both
 * flags and asks the fragment to show its options again, and the toolbar action button opens
 * RedeemCouponActivity.
 */
package com.sysato.mall.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.mall.R;
import com.sysato.mall.base.activity.MallBaseActivity;
import com.sysato.mall.contract.MessageContract;
import com.sysato.mall.presenter.MessagePresenter;
import com.sysato.mall.ui.fragment.ChooseCouponsFragment;
import com.sysato.mall.ui.fragment.CouponsDetailsFragment;

/**
 * 我的优惠券
 */
public class MyCouponActivity extends MallBaseActivity<MessagePresenter> implements
        View.OnClickListener, MessageContract.View {

    protected TextView toolbarTitle;
    protected Button actionButton;
    protected FrameLayout couponContainer;
    protected LinearLayout emptyCouponLayout;
    protected TextView refreshText;

    private ChooseCouponsFragment couponsFragment;
    // 是否存在可用或已失效优惠券
    private boolean hasAvailableCoupons;
    private boolean hasDisabledCoupons;

    private void initViews() {
        toolbarTitle = findViewById(R.id.toolbar_title);
        actionButton = findViewById(R.id.toolbar_action_button);
        couponContainer = findViewById(R.id.fl_my_coupon);
        emptyCouponLayout = findViewById(R.id.ll_not_coupon);
        refreshText = findViewById(R.id.tv_refresh);
        refreshText.setOnClickListener(this);
    }

    /**
     * Records the report for one status, then shows the empty layout only when both flags are
     * false. Example: AVAILABLE with false followed by DISABLED with true leaves the coupon list
     * visible. Any other status changes no flag but still re-applies visibility.
     */
    public void updateEmptyState(boolean hasCoupons, CouponsDetailsFragment.CouponStatus status) {
        if (status == CouponsDetailsFragment.CouponStatus.AVAILABLE) {
            hasAvailableCoupons = hasCoupons;
        } else if (status == CouponsDetailsFragment.CouponStatus.DISABLED) {
            hasDisabledCoupons = hasCoupons;
        }

        if (!hasAvailableCoupons && !hasDisabledCoupons) {
            couponContainer.setVisibility(View.GONE);
            emptyCouponLayout.setVisibility(View.VISIBLE);
        } else {
            couponContainer.setVisibility(View.VISIBLE);
            emptyCouponLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void initData() {
        couponsFragment = new ChooseCouponsFragment().setMode(ChooseCouponsFragment.ChooseMode.OPTION_MY);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_my_coupon, couponsFragment)
                .commit();
    }

    @Override
    protected void initView() {
        initViews();
        actionButton.setVisibility(View.VISIBLE);
        // Opaque ARGB color for the button text.
        actionButton.setTextColor(0xFFFF9100);
        actionButton.setOnClickListener(this);
        actionButton.setText(R.string.redeem_coupons);
        toolbarTitle.setText(R.string.my_coupons_title);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.toolbar_action_button) {
            navigateTo(RedeemCouponActivity.class);
        } else {
            if (v.getId() == R.id.tv_refresh) {
                // Both flags are reset so that the reports arriving after showOptions decide
                // visibility from scratch.
                hasAvailableCoupons = false;
                hasDisabledCoupons = false;
                couponsFragment.showOptions();
            }
        }
    }
}
