/*
 * Declares the shopping cart contract between View2 and its presenter. The presenter loads,
 * updates, selects and removes cart items, confirms with OrderConfirmParams and checks out. The
 * view gets items, selected ids, totals and confirm results, a separate error per action, an
 * empty-cart signal and a way to dismiss loading.
 */
package com.sysato.mall.contract;

import com.sysato.mall.base.presenter.MallPresenter;
import com.sysato.mall.base.view.MallBaseView;
import com.sysato.mall.core.bean.OrderConfirmParams;
import com.sysato.mall.core.bean.OrderConfirmResponse;
import com.sysato.mall.core.bean.ShopCartItemResponse;
import com.sysato.mall.core.bean.ShopCartParams;
import com.sysato.mall.core.bean.ShopCartTotalResponse;

import java.util.List;

public interface ShopCartContract {
    interface View2 extends MallBaseView {
        void showCartItems(List<ShopCartItemResponse> items);

        void showConfirmResult(OrderConfirmResponse response);

        void showSelectedIds(List<Long> ids);

        void showCartTotal(ShopCartTotalResponse response);

        void showCartError(Throwable e);

        void showRemoveError(Throwable e);

        void showSelectError(Throwable e);

        void showEmptyCart();

        void showCheckoutError(Throwable e);

        void showTotalError(Throwable e);

        void showCartTip(String tip);

        void dismissCartLoading();
    }

    interface Presenter extends MallPresenter<View2> {
        /**
         * Removal takes item ids as Longs, while updates take whole ShopCartParams objects.
         */
        void removeCartItems(List<Long> id);

        void updateCartItems(List<ShopCartParams> params);

        void selectCartItems(List<Long> ids);

        void loadCart();

        void confirmCart(OrderConfirmParams params);

        /**
         * Takes no arguments, unlike confirmCart, which needs OrderConfirmParams.
         */
        void checkoutCart();
    }
}
