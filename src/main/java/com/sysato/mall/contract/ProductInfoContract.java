/*
 * Declares the product info contract: the presenter loads Seckill product info and stock by
 * product id. The view shows the info, load errors, a price and remainder spec, and delivery
 * rules.
 */
package com.sysato.mall.contract;

import com.sysato.mall.base.presenter.MallPresenter;
import com.sysato.mall.base.view.MallBaseView;
import com.sysato.mall.core.bean.DeliveryRuleResponse;
import com.sysato.mall.core.bean.ProductInfoEntity;

public interface ProductInfoContract {
    interface View extends MallBaseView {
        void showSeckillProductInfo( ProductInfoEntity info );
        void showProductInfoError(Throwable e);
        /**
         * Price and remaining amount both reach the view as strings rather than numbers.
         */
        void showProductSpec(String storePrice, String remain);
        void showDeliveryRuleInfo(DeliveryRuleResponse info);
    }

    interface Presenter extends MallPresenter<View> {
        /**
         * Results come back through showSeckillProductInfo, errors through showProductInfoError.
         */
        void loadSeckillProductInfo(long productId);
        /**
         * Takes the same primitive product id as loadSeckillProductInfo, so a missing id cannot be
         * passed as null.
         */
        void loadProductStock(long productId);
    }
}
