/*
 * Drives the order confirm and submit screen, including the seckill variants, by turning each
 * mallApi call into an observer that reports to an OrderSubmitContract.View. Every method follows
 * one shape: build the request, apply ioMainSingleTransformer, subscribe a DisposableObserver and
 * register it with addToComposite. Success is routed to one view method and failure to a matching
 * error method. The view must be attached before any method runs, since every callback
 * dereferences the inherited view field. submitOrder is the only method that also posts to RxBus.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.bus.RxBus;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.RxTransformers;
import com.sysato.mall.base.presenter.MallPresenterImpl;
import com.sysato.mall.contract.OrderSubmitContract;
import com.sysato.mall.core.MallService;
import com.sysato.mall.core.bean.OrderConfirmParams;
import com.sysato.mall.core.bean.OrderConfirmResponse;
import com.sysato.mall.core.bean.OrderDeliverTimeResponse;
import com.sysato.mall.core.bean.OrderSubmitParams;
import com.sysato.mall.core.bean.OrderSubmitResponse;
import com.sysato.mall.core.bean.SeckillConfirmParams;
import com.sysato.mall.core.bean.SeckillSubmitParams;
import com.sysato.mall.core.bean.ShopCartTotalResponse;
import com.sysato.mall.core.bean.TotalPayParams;
import com.sysato.mall.core.event.ShopingCartItemChangeEvent;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.observers.DisposableObserver;
import retrofit2.Response;

public class OrderPresenter2 extends MallPresenterImpl<OrderSubmitContract.View>
        implements OrderSubmitContract.Presenter {

    @Inject
    public OrderPresenter2(UserRepository userRepository, MallService mallService, RemoteControlManager remoteControlManager) {
        super(userRepository, mallService, remoteControlManager);
    }

    @Override
    public void confirmOrder(OrderConfirmParams params) {
        // Sends params unchanged; confirmSeckill reuses the same showConfirmResult and
        // showConfirmError pair, so these callbacks alone do not tell the view which request
        // produced them.
        addToComposite(mallApi.confirmOrder(params).compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<OrderConfirmResponse>() {
                    @Override
                    public void onNext(OrderConfirmResponse response) {
                        view.showConfirmResult(response);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showConfirmError(e);
                    }
                }));
    }

    @Override
    public void submitOrder(OrderSubmitParams params) {
        addToComposite(mallApi.submitOrder(params).compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<OrderSubmitResponse>() {
                    @Override
                    public void onNext(OrderSubmitResponse response) {
                        // The view is updated before the event is posted, so
                        // ShopingCartItemChangeEvent subscribers run after the submit result is
                        // shown.
                        view.showSubmitResult(response);
                        // Posted only on a successful response, never from onError, so listeners
                        // react only to orders that went through.
                        RxBus.getInstance().post(new ShopingCartItemChangeEvent());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showSubmitError(e);
                    }
                }));
    }

    @Override
    public void updateFreight(String shopId, double freight) {
        // Passes shopId and freight through to getDeliverTime as given, with no range check here,
        // and shows the returned delivery time.
        addToComposite(mallApi.getDeliverTime(shopId, freight).compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<OrderDeliverTimeResponse>() {
                    @Override
                    public void onNext(OrderDeliverTimeResponse response) {
                        view.showDeliverTime(response);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showDeliverTimeError(e);
                    }
                }));
    }

    @Override
    public void confirmSeckill(String goodsId, SeckillConfirmParams params) {
        addToComposite(mallApi.confirmSeckill(goodsId, params).compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<OrderConfirmResponse>() {
                    @Override
                    public void onNext(OrderConfirmResponse response) {
                        view.showConfirmResult(response);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showConfirmError(e);
                    }
                }));
    }

    @Override
    public void submitSeckill(String goodsId, SeckillSubmitParams params) {
        // This call yields a raw retrofit Response, so the HTTP status is checked by hand instead
        // of arriving through onError.
        addToComposite(mallApi.submitSeckill(goodsId, params).compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        // Only status exactly 200 counts as started; any other code, such as 201
                        // or 400, is treated as a failure, and its error body text is shown as a
                        // tip.
                        if (response.code() == 200) {
                            view.showSubmitStart();
                        } else {
                            try {
                                // A null error body yields an empty tip string rather than a
                                // NullPointerException.
                                view.showSubmitTip(response.errorBody() != null ? response.errorBody().string() : "");
                            } catch (IOException e) {
                                // If reading the error body throws, the trace is printed and the
                                // view gets no callback for this response.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures and other exceptions are turned into text by
                        // AppUtils.getErrorMessage with a fixed fallback string, then shown
                        // through the same tip method as non-200 replies.
                        view.showSubmitTip(AppUtils.getErrorMessage(e, "秒杀失败"));
                    }
                }));
    }

    @Override
    public void deleteCartItems(List<Long> basketIds) {
        // Builds TotalPayParams from basketIds and the shop id reported by mallApi, then requests
        // the cart total. basketIds is passed through as given, so an empty list reaches the
        // request unchanged.
        TotalPayParams params = new TotalPayParams();
        params.setBasketIds(basketIds);
        params.setShopId(mallApi.getShopId());
        addToComposite(mallApi.getCartTotal(params).compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<ShopCartTotalResponse>() {
                    @Override
                    public void onNext(ShopCartTotalResponse response) {
                        view.showCartTotal(response);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showCartTotalError(e);
                    }
                }));
    }

    @Override
    public void refreshOrderTotal() {
        // Fetches a string from getAgreement and shows it with showConfirmTip; failures go to
        // showSeckillConfirmError.
        addToComposite(mallApi.getAgreement().compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        view.showConfirmTip(s);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showSeckillConfirmError(e);
                    }
                }));
    }
}
