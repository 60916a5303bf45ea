/*
 * Drives an order payment screen through mallApi: two payment requests, an order detail lookup, a
 * call to cancelOrder, and two pay-info lookups, one of them delayed. Each method starts one
 * request, hands its disposable to addToComposite, and maps the outcome to view methods, with
 * separate ones for success and failure. Calls typed as Response check the HTTP status themselves
 * instead of relying on onError.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.exception.BaseException;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.RxTransformers;
import com.sysato.mall.base.presenter.MallPresenterImpl;
import com.sysato.mall.contract.OrderPayContract;
import com.sysato.mall.core.MallService;
import com.sysato.mall.core.bean.OrderAliPayResponse;
import com.sysato.mall.core.bean.OrderDetailResponse;
import com.sysato.mall.core.bean.OrderPayParams;
import com.sysato.mall.core.bean.OrderWXPayResponse;
import com.sysato.mall.core.bean.PayInfoResponse;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Declares no fields. Every request uses mallApi, view and addToComposite inherited from the base
 * class, so no state is kept between calls.
 */
public class OrderPayPresenter extends MallPresenterImpl<OrderPayContract.View>
        implements OrderPayContract.Presenter {

    @Inject
    public OrderPayPresenter(UserRepository dataManager,
                             MallService rxRepository,
                             RemoteControlManager socketClient) {
        super(dataManager, rxRepository, socketClient);
    }

    /**
     * Sends the params to payWithWechat. A 200 with a body reaches showWxPayPayResult. A 200 with
     * a null body becomes a BaseException with a fixed message, and a 500 becomes an
     * HttpException; both are shown by showDetailError.
     */
    @Override
    public void payByAlipay(OrderPayParams params) {
        addToComposite(mallApi.payWithWechat(params)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<Response<OrderWXPayResponse>>() {

                    @Override
                    public void onNext(Response<OrderWXPayResponse> response) {
                        // Only status 200 exactly counts as success, so a 201 with a body still
                        // takes the error branch as an HttpException.
                        if (response.code() == 200
                                && response.body() != null) {
                            view.showWxPayPayResult(response.body());
                        }else {
                            // A 200 that reaches this branch must have a null body, so it gets the
                            // BaseException. Any other code keeps the whole response inside the
                            // HttpException.
                            Throwable throwable = response.code() == 200
                                    ? new BaseException("未知错误") : new HttpException(response);
                            view.showDetailError(throwable);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Errors thrown by the stream skip the status checks and go straight to
                    // showDetailError.
                    @Override
                    public void onError(Throwable e) {
                        view.showDetailError(e);
                    }
                }));
    }

    @Override
    public void payByWechat(OrderPayParams params) {
        // This method calls payWithAlipay. Only a 200 reaches showAliPayPayResult, with its body
        // unchecked. Other statuses become an HttpException, and they and errors go to showStatusError.
        addToComposite(mallApi.payWithAlipay(params)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<Response<OrderAliPayResponse>>() {

                    @Override
                    public void onNext(Response<OrderAliPayResponse> responseResponse) {
                        if (responseResponse.code() == 200){
                            view.showAliPayPayResult(responseResponse.body());
                        }else {
                            view.showStatusError(new HttpException(responseResponse));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showStatusError(e);
                    }
                }));
    }

    /**
     * Emitted details go unchanged to showOrderDetail; any stream error goes to showPayPageError.
     */
    @Override
    public void queryOrderDetail(String orderNumber) {
        addToComposite(mallApi.getOrderDetail(orderNumber)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<OrderDetailResponse>() {

                    @Override
                    public void onNext(OrderDetailResponse detailResponse) {
                        view.showOrderDetail(detailResponse);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showPayPageError(e);
                    }
                }));
    }

    /**
     * Sends the order number to cancelOrder. A 200 calls showPayStart, and any other status ends
     * with no view call. Only thrown errors reach showPayInfoError.
     */
    @Override
    public void queryPayStatus(String orderNumber) {
        addToComposite(mallApi.cancelOrder(orderNumber)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<Response<String>>() {

                    @Override
                    public void onNext(Response<String> stringResponse) {
                        if (stringResponse.code() == 200){
                            view.showPayStart();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showPayInfoError(e);
                    }
                }));
    }

    /**
     * Fetches pay info like loadPayInfo but holds each emission for 500 ms before calling
     * showPayInfoDetail. Errors go to showPayCancelError.
     */
    @Override
    public void cancelPayment(String orderNumber) {
        addToComposite(mallApi.getPayInfo(orderNumber)
                .compose(RxTransformers.ioMainSingleTransformer())
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<PayInfoResponse>() {

                    @Override
                    public void onNext(PayInfoResponse payInfoResponse) {
                        view.showPayInfoDetail(payInfoResponse);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showPayCancelError(e);
                    }
                }));
    }

    /**
     * Makes the same getPayInfo request as cancelPayment but without the delay. Results go to
     * showMorePayInfo and errors to showPayInfoLoadError.
     */
    @Override
    public void loadPayInfo(String orderNumber) {
        addToComposite(mallApi.getPayInfo(orderNumber)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<PayInfoResponse>() {

                    @Override
                    public void onNext(PayInfoResponse payInfoResponse) {
                        view.showMorePayInfo(payInfoResponse);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showPayInfoLoadError(e);
                    }
                }));
    }
}
