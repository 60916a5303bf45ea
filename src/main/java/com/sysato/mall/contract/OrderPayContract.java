/*
 * Declares the order payment contract: the presenter loads order detail and pay info by order id
 * and pays through Alipay or WeChat with OrderPayParams. It also queries payment status and
 * cancels payment. The view gets each result, or an error through its own callback, plus a start
 * signal.
 */
package com.sysato.mall.contract;

import com.sysato.mall.base.presenter.MallPresenter;
import com.sysato.mall.base.view.MallBaseView;
import com.sysato.mall.core.bean.OrderAliPayResponse;
import com.sysato.mall.core.bean.OrderDetailResponse;
import com.sysato.mall.core.bean.OrderPayParams;
import com.sysato.mall.core.bean.OrderWXPayResponse;
import com.sysato.mall.core.bean.PayInfoResponse;

public interface OrderPayContract {
    interface View extends MallBaseView {
        void showPayInfoDetail(PayInfoResponse response);
        void showWxPayPayResult(OrderWXPayResponse response);
        void showAliPayPayResult(OrderAliPayResponse response);
        void showOrderDetail(OrderDetailResponse response);
        void showPayPageError(Throwable e);
        void showPayInfoError(Throwable e);
        void showDetailError(Throwable e);
        void showStatusError(Throwable e);
        void showPayInfoLoadError(Throwable e);
        void showPayCancelError(Throwable e);
        /**
         * Takes the same PayInfoResponse type as showPayInfoDetail, so which of the two fires
         * depends on the presenter.
         */
        void showMorePayInfo(PayInfoResponse response);

        void showPayStart();
    }

    interface Presenter extends MallPresenter<View> {
        void queryOrderDetail(String orderId);
        void payByAlipay(OrderPayParams params);
        void payByWechat(OrderPayParams params);
        void queryPayStatus(String orderId);
        void cancelPayment(String orderId);
        /**
         * Order id is passed as a String, as in every other presenter method here.
         */
        void loadPayInfo(String orderId);
    }
}
