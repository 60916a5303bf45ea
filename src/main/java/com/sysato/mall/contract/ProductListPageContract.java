/*
 * Declares the product list page contract. The presenter loads products sorted four ways and
 * returns each page through a caller-supplied Callback rather than the empty view. It also exposes
 * a product detail HTML fetch as an RxJava Observable of a Retrofit Response.
 */
package com.sysato.mall.contract;

import com.sysato.mall.base.presenter.MallPresenter;
import com.sysato.mall.base.view.MallBaseView;
import com.sysato.mall.core.bean.ProductListEntity;

import retrofit2.Response;

public interface ProductListPageContract {
    interface View extends MallBaseView {
    }

    interface Callback {
        void onProductsLoaded(ProductListEntity response);
        /**
         * The default body does nothing, so errors are dropped unless an implementer overrides it.
         */
        default void onProductsError(Throwable e) {
        }
    }
    interface Presenter extends MallPresenter<View> {
        void loadProductsByDefault(long shopId, Long status, Long page, Callback callback);
        void loadProductsBySales(long shopId, Long status, Long page, Callback callback);
        void loadProductsByPrice(long shopId, Long status, Long page, Callback callback);
        void loadProductsByNew(long shopId, Long status, Long page, Callback callback);
        /**
         * Returns the Observable to the caller instead of reporting through a callback, so the
         * caller subscribes and handles errors.
         */
        io.reactivex.Observable<Response<String>> fetchProductDetailHtml(long productId);
    }
}
