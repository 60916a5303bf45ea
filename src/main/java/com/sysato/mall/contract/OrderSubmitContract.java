/*
 * Declares the checkout contract. The presenter confirms and submits orders, with Seckill variants
 * keyed by a product SKU id. It also updates freight from an address and weight, refreshes the
 * total and deletes cart items by id. The view receives confirm, delivery time, submit and cart
 * total results, each with its own error callback, plus a start signal and tips.
 */
package com.sysato.mall.contract;

import com.sysato.mall.base.presenter.MallPresenter;
import com.sysato.mall.base.view.MallBaseView;
import com.sysato.mall.core.bean.OrderConfirmParams;
import com.sysato.mall.core.bean.OrderConfirmResponse;
import com.sysato.mall.core.bean.OrderDeliverTimeResponse;
import com.sysato.mall.core.bean.OrderSubmitParams;
import com.sysato.mall.core.bean.OrderSubmitResponse;
import com.sysato.mall.core.bean.SeckillConfirmParams;
import com.sysato.mall.core.bean.SeckillSubmitParams;
import com.sysato.mall.core.bean.ShopCartTotalResponse;

import java.util.List;

public interface OrderSubmitContract {
    interface View extends MallBaseView {
        void showConfirmResult(OrderConfirmResponse response);
        void showDeliverTime(OrderDeliverTimeResponse response);
        void showSubmitResult(OrderSubmitResponse response);
        void showCartTotal(ShopCartTotalResponse response);
        void showConfirmError(Throwable e);
        void showDeliverTimeError(Throwable e);
        void showSubmitError(Throwable e);
        void showSeckillConfirmError(Throwable e);
        void showCartTotalError(Throwable e);
        void showSubmitStart();
        void showConfirmTip(String tip);
        void showSubmitTip(String tip);
    }

    interface Presenter extends MallPresenter<View> {
        void confirmOrder(OrderConfirmParams params);
        void submitOrder(OrderSubmitParams params);
        void deleteCartItems(List<Long> list);
        /**
         * productSkuId is a String passed alongside the params object, in the same way as
         * submitSeckill.
         */
        void confirmSeckill(String productSkuId,SeckillConfirmParams params);
        void submitSeckill(String productSkuId,SeckillSubmitParams params);
        /**
         * Arguments match DeliveryTimeContract.loadDeliverTime: a String address id and a double
         * total weight.
         */
        void updateFreight(String addressId, double totalWeight);
        void refreshOrderTotal();
    }
}
