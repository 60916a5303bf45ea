/*
 * Declares the refund info contract: the presenter loads refund details and submits a refund by
 * order id. The view shows the detail, a start signal, or separate load and submit errors.
 */
package com.sysato.mall.contract;

import com.sysato.mall.base.presenter.MallPresenter;
import com.sysato.mall.base.view.MallBaseView;
import com.sysato.mall.core.bean.OrderRefundInfoResponse;

public interface OrderRefundInfoContract {
    interface View extends MallBaseView {
        void showRefundInfoDetail(OrderRefundInfoResponse response);
        void showRefundError(Throwable e);
        void showRefundSubmitError(Throwable e);
        void showRefundStart();
    }

    interface Presenter extends MallPresenter<View> {
        void loadRefundInfo(String orderId);
        void submitRefund(String orderId);
    }
}
