/*
 * Declares the delivery time lookup: the presenter takes an address id and a total weight. The
 * view gets either an OrderDeliverTimeResponse or the Throwable that failed.
 */
package com.sysato.mall.contract;

import com.sysato.mall.base.presenter.MallPresenter;
import com.sysato.mall.base.view.MallBaseView;
import com.sysato.mall.core.bean.OrderDeliverTimeResponse;

public interface DeliveryTimeContract {
    interface View extends MallBaseView {
        void showDeliverTimeResult(OrderDeliverTimeResponse status);
        void showDeliverTimeLoadError(Throwable e);
    }

    interface Presenter extends MallPresenter<View> {
        void loadDeliverTime(String addressId, double totalWeight);
    }
}
