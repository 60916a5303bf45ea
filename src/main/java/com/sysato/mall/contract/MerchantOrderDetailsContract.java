/*
 * Declares the merchant order details contract: the presenter loads one page of details by a boxed
 * page and size. The view shows the resulting list or a tip string.
 */
package com.sysato.mall.contract;

import com.sysato.mall.base.presenter.MallPresenter;
import com.sysato.mall.base.view.MallBaseView;
import com.sysato.mall.core.bean.MerchantOrderDetailsListEntity;

public interface MerchantOrderDetailsContract {
    interface View extends MallBaseView {
        void showMerchantOrderDetails(MerchantOrderDetailsListEntity merchantOrderDetailsList);
        void showMerchantTip(String tip);
        
    }

    interface Presenter extends MallPresenter<View> {
        void loadMerchantOrderDetails(Long page, Long size);
    }
}
