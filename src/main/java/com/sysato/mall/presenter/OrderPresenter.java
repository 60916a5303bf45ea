/*
 * Serves an order list screen: paged order loads, two payment requests, a tracking lookup, a call
 * to cancelOrder, and pay-info lookups. It also forwards four event-bus event types to the view.
 * Methods that act on a list item capture the OrderList.Record, so their callbacks can hand it
 * back to the view with the result. Bus events reach the view only after attachView has subscribed
 * to them, and each request's disposable goes to addToComposite.
 */
package com.sysato.mall.presenter;

import com.sysato.common.bus.RxBus;
import com.sysato.common.core.UserRepository;
import com.sysato.common.core.event.TypeHolder;
import com.sysato.common.exception.BaseException;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.RxTransformers;
import com.sysato.mall.base.presenter.MallPresenterImpl;
import com.sysato.mall.contract.OrderListContract;
import com.sysato.mall.core.MallService;
import com.sysato.mall.core.bean.OrderAliPayResponse;
import com.sysato.mall.core.bean.OrderList;
import com.sysato.mall.core.bean.OrderPayParams;
import com.sysato.mall.core.bean.OrderWXPayResponse;
import com.sysato.mall.core.bean.PayInfoResponse;
import com.sysato.mall.core.event.OrderRecordEvent;
import com.sysato.mall.core.event.OrderRecordSelectEvent;
import com.sysato.mall.core.event.OrderRecordUpdateEvent;

import javax.inject.Inject;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Declares no fields. Every request uses mallApi, view and addToComposite inherited from the base
 * class.
 */
public class OrderPresenter extends MallPresenterImpl<OrderListContract.View>
        implements OrderListContract.Presenter {

    @Inject
    public OrderPresenter(UserRepository dataManager,
                          MallService rxRepository,
                          RemoteControlManager socketClient) {
        super(dataManager, rxRepository, socketClient);
    }



    /**
     * Passes from, size and orderStatus straight to getOrderList. The page goes to showOrders and
     * errors to showOrderError.
     */
    @Override
    public void loadOrders(int from, int size, int orderStatus) {
        addToComposite(mallApi.getOrderList(from, size, orderStatus)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<OrderList>() {

                    @Override
                    public void onNext(OrderList orderList) {
                        view.showOrders(orderList);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showOrderError(e);
                    }
                }));
    }


    /**
     * Subscribes to four event types and forwards each one to its own view callback:
     * OrderRecordEvent, OrderRecordSelectEvent, TypeHolder and OrderRecordUpdateEvent.
     */
    @Override
    public void attachView(OrderListContract.View mView) {
        // super.attachView runs first. The subscriptions below read the view field, not the mView
        // parameter.
        super.attachView(mView);

        // Each bus subscription casts the view to android.arch.lifecycle.LifecycleOwner. The attached view must
        // be of that type, or attachView throws ClassCastException.
        RxBus.getInstance()
                .toObservable((android.arch.lifecycle.LifecycleOwner) view, OrderRecordEvent.class)
                .subscribe(this::onRecordEvent);

        RxBus.getInstance()
                .toObservable((android.arch.lifecycle.LifecycleOwner) view, OrderRecordSelectEvent.class)
                .subscribe(this::onRecordSelectEvent);

        // TypeHolder events go to onLoginEvent, which passes them to view.onEventReceived.
        RxBus.getInstance()
                .toObservable((android.arch.lifecycle.LifecycleOwner) view, TypeHolder.class)
                .subscribe(this::onLoginEvent);

        RxBus.getInstance()
                .toObservable((android.arch.lifecycle.LifecycleOwner) view, OrderRecordUpdateEvent.class)
                .subscribe(this::onRecordUpdateEvent);
    }

    /**
     * Looks up tracking info by the record's order number, which is read when the request is
     * built. The emitted String and the same record go to showOrderTip; errors go to
     * showDeleteError.
     */
    @Override
    public void cancelOrder(OrderList.Record record) {
        addToComposite(mallApi.getTrackingInfo(record.getOrderNumber())
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<String>() {

                    @Override
                    public void onNext(String aBoolean) {
                        view.showOrderTip(aBoolean, record);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showDeleteError(e);
                    }
                }));
    }

    /**
     * Mirrors OrderPayPresenter.payByAlipay with different view methods. A 200 with a body reaches
     * showWxPayResult, while failed statuses and thrown errors all end in showReceiptError.
     */
    @Override
    public void payOrder(OrderPayParams params) {
        addToComposite(mallApi.payWithWechat(params)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<Response<OrderWXPayResponse>>() {

                    @Override
                    public void onNext(Response<OrderWXPayResponse> response) {
                        // Success needs exactly 200 and a non-null body, so a 201 or 204 goes to
                        // the error branch.
                        if (response.code() == 200
                                && response.body() != null) {
                            view.showWxPayResult(response.body());
                        }else {
                            Throwable throwable = response.code() == 200
                                    ? new BaseException("未知错误") : new HttpException(response);
                            // A 200 that reaches this branch must have a null body, so it gets a
                            // BaseException with a fixed message. Other codes, for example 403,
                            // keep the full response inside an HttpException.
                            view.showReceiptError(throwable);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Thrown errors also go to showReceiptError, so the view has a single error
                    // path for this payment.
                    @Override
                    public void onError(Throwable e) {
                        view.showReceiptError(e);
                    }
                }));
    }

    /**
     * Makes the same getOrderList request as loadOrders, with position and currentPage in the
     * first two argument slots. Results go to showMoreOrders and errors to showMoreOrdersError, so
     * the view can tell these results apart from a loadOrders page.
     */
    @Override
    public void loadOrdersByStatus(int position, int currentPage, int orderStatus) {
        addToComposite(mallApi.getOrderList(position, currentPage, orderStatus)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<OrderList>() {

                    @Override
                    public void onNext(OrderList orderList) {
                        view.showMoreOrders(orderList);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMoreOrdersError(e);
                    }
                }));
    }

    @Override
    public void confirmReceipt(OrderList.Record record) {
        // Only a 200 reaches showOrderItem. Other statuses, wrapped in an HttpException, and
        // thrown errors reach showCancelError.
        addToComposite(mallApi.cancelOrder(record.getOrderNumber())
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<Response<String>>() {

                    @Override
                    public void onNext(Response<String> stringResponse) {
                        if (stringResponse.code() == 200){
                            view.showOrderItem(record);
                        } else {
                            view.showCancelError(new HttpException(stringResponse));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showCancelError(e);
                    }
                }));
    }

    /**
     * Sends the params to payWithAlipay. A 200 passes the body to showAliPayResult without a null
     * check. Any other status produces no view call, and only thrown errors reach showPayError.
     */
    @Override
    public void queryPayResult(OrderPayParams params) {
        addToComposite(mallApi.payWithAlipay(params)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<Response<OrderAliPayResponse>>() {

                    @Override
                    public void onNext(Response<OrderAliPayResponse> orderAliPayResponseResponse) {
                        if (orderAliPayResponseResponse.code() == 200){
                            view.showAliPayResult(orderAliPayResponseResponse.body());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showPayError(e);
                    }
                }));
    }

    /**
     * Fetches pay info by the record's order number and returns it with the record through
     * showPayInfoForOrder. Errors go to showSearchError.
     */
    @Override
    public void deleteOrder(OrderList.Record record) {
        addToComposite(mallApi.getPayInfo(record.getOrderNumber())
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<PayInfoResponse>() {

                    @Override
                    public void onNext(PayInfoResponse payInfoResponse) {
                        view.showPayInfoForOrder(payInfoResponse, record);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showSearchError(e);
                    }
                }));
    }

    /**
     * These handlers declare throws Exception, so the callback type that subscribe accepts must
     * allow checked exceptions. Each handler only forwards its event to the matching view method.
     */
    private void onRecordEvent(OrderRecordEvent recordEvent) throws Exception {
        view.onOrderRecordEvent(recordEvent);
    }

    private void onRecordSelectEvent(OrderRecordSelectEvent recordSelectEvent) throws Exception {
        view.onOrderRecordSelectEvent(recordSelectEvent);
    }

    private void onLoginEvent(TypeHolder holder) throws Exception {
        view.onEventReceived(holder);
    }

    private void onRecordUpdateEvent(OrderRecordUpdateEvent updateEvent) throws Exception {
        view.onOrderRecordUpdateEvent(updateEvent);
    }

    /**
     * Queries pay info by a plain order number, unlike deleteOrder, which takes a record. Results
     * go to showPayInfo and errors to showPayQueryError.
     */
    @Override
    public void searchOrders(String orderNumber) {
        addToComposite(mallApi.getPayInfo(orderNumber)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<PayInfoResponse>() {

                    @Override
                    public void onNext(PayInfoResponse payInfoResponse) {
                        view.showPayInfo(payInfoResponse);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showPayQueryError(e);
                    }
                }));
    }
}
