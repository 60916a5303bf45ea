/*
 * Declares the shop home contract. The presenter loads a shop and its coupons, products,
 * recommendations, categories, orders and info, mostly by shop id with a boxed page and size. It
 * also follows and unfollows, refreshes, and starts location updates through an AMap listener. The
 * view receives each data set through its own callback, with follow results and several text
 * fields passed as plain strings.
 */
package com.sysato.mall.contract;

import com.amap.api.location.AMapLocationListener;
import com.sysato.common.core.bean.CouponPosStatus;
import com.sysato.mall.base.presenter.MallPresenter;
import com.sysato.mall.base.view.MallBaseView;
import com.sysato.mall.core.bean.CouponListResponse;
import com.sysato.mall.core.bean.DeliveryRuleResponse;
import com.sysato.mall.core.bean.ProductListEntity;
import com.sysato.mall.core.bean.ShopCoupon;
import com.sysato.mall.core.bean.ShopEntity;

import java.util.List;

public interface ShopHomeContract {
    interface View extends MallBaseView {
        void showShop(ShopEntity entity);
        void showShopError(Throwable e);
        void showShopEmpty();

        void showShopCoupons(List<ShopCoupon> response);
        void showCouponStatus(CouponPosStatus info);
        /**
         * Coupon records use the nested CouponListResponse.RecordsBean type, the same bean family
         * as CouponListContract.
         */
        void showCouponRecords(List<CouponListResponse.RecordsBean> entities);

        void showProducts(ProductListEntity entity);
        void showRecommendProducts(ProductListEntity entity);
        void showCategoryProducts(ProductListEntity entity);
        void showOrderProducts(ProductListEntity entity);
        void showBannerProducts(ProductListEntity data);
        void showNoProducts();
        void showDeliveryRule(DeliveryRuleResponse info);
        void showFollowSuccess(String message);
        void showFollowError(String message);
        void showUnfollowSuccess(String message);
        void showUnfollowError(String message);

        void showShopTip(String message);

        void showRatingText(String text);
        void showSummaryText(String text);
        void showBannerText(String text);
        void showSearchText(String text);
        void showExtraText(String text);
        void showShopMessage(String message);
    }

    interface Presenter extends MallPresenter<View> {
        void loadShop(ShopEntity shop);
        /**
         * All five filter arguments are strings, including storeId, unlike the long shop ids used
         * by the other loaders.
         */
        void loadShopByFilter(String filterInfo,String stockShow, String stockStatus, String cateType,String storeId);
        /**
         * Takes the caller's AMapLocationListener; the view declares no location callback of its
         * own.
         */
        void startLocation(AMapLocationListener locationListener);
        void loadShopCoupons(long shopId, Long page, Long size);
        void loadShopProducts(long shopId, Long page, Long size);
        void loadShopRecommend(long shopId, Long page, Long size);
        void loadShopCategory(long shopId, Long page, Long size);
        void loadShopInfo(long shopId);
        void loadShopOrders(long shopId, Long page, Long size);
        void followShop(long id);
        void unfollowShop(long id);
        void refreshShop();

        /**
         * These three take no shop id, unlike the id-based loaders above.
         */
        void loadShopBanner();
        void loadShopRating();
        void loadShopSummary();
    }
}
