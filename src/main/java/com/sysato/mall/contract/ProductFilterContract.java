/*
 * Declares the shop product filter contract: five presenter methods take the same shop id, status
 * and page, and each is named for a sort or filter. The view gets a list callback for each kind
 * plus string tip, error, empty, label and hint callbacks.
 */
package com.sysato.mall.contract;

import com.sysato.mall.base.presenter.MallPresenter;
import com.sysato.mall.base.view.MallBaseView;
import com.sysato.mall.core.bean.ProductListEntity;

public interface ProductFilterContract {
    interface View extends MallBaseView {
        void showNewResults(ProductListEntity productListEntity);
        void showRatingResults(ProductListEntity productListEntity);
        void showCategoryResults(ProductListEntity productListEntity);
        void showSalesResults(ProductListEntity productListEntity);
        void showDistanceResults(ProductListEntity productListEntity);
        void showFilterTip(String tip);
        void showFilterError(String error);
        void showFilterEmpty(String message);
        void showFilterLabel(String text);
        void showFilterHint(String text);
    }

    interface Presenter extends MallPresenter<View> {
        /**
         * status and page are boxed Longs that may be null, unlike the primitive shopId.
         */
        void filterByCategory(long shopId, Long status, Long page);
        void filterBySales(long shopId, Long status, Long page);
        void filterByNew(long shopId, Long status, Long page);
        void filterByRating(long shopId, Long status, Long page);
        void filterByDistance(long shopId, Long status, Long page);
    }
}
