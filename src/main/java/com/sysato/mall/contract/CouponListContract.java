/*
 * Declares the coupon list screen's contract: the presenter loads a first page or further pages
 * from CouponListParams. The view receives each kind of result or error through its own pair of
 * callbacks.
 */
package com.sysato.mall.contract;

import com.sysato.mall.base.presenter.MallPresenter;
import com.sysato.mall.base.view.MallBaseView;
import com.sysato.mall.core.bean.CouponListParams;
import com.sysato.mall.core.bean.CouponListResponse;

public interface CouponListContract {
    interface View extends MallBaseView {
        void showCoupons(CouponListResponse response);
        void showCouponError(Throwable e);
        void showMoreCoupons(CouponListResponse response);
        void showMoreCouponError(Throwable e);
    }

    interface Presenter extends MallPresenter<View> {
        void loadCoupons(CouponListParams params);
        void loadMoreCoupons(CouponListParams params);
    }
}
