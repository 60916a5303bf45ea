/*
 * Fetches a delivery time for a shop and an order amount from MallService and passes the
 * OrderDeliverTimeResponse, or the failure, to a DeliveryTimeContract view. Every call starts its
 * own request. A second call made while one is still running starts a second, independent request,
 * and both are registered with the base presenter.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.RxTransformers;
import com.sysato.mall.base.presenter.MallPresenterImpl;
import com.sysato.mall.contract.DeliveryTimeContract;
import com.sysato.mall.core.MallService;
import com.sysato.mall.core.bean.OrderDeliverTimeResponse;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class DeliveryTimePresenter extends MallPresenterImpl<DeliveryTimeContract.View>
        implements DeliveryTimeContract.Presenter {

    @Inject
    public DeliveryTimePresenter(UserRepository apiFacade, MallService mallApi,
                                 RemoteControlManager remoteManager) {
        super(apiFacade, mallApi, remoteManager);
    }

    @Override
    public void loadDeliverTime(String shopId, double amount) {
        // shopId and amount are passed through exactly as given, with no rounding of the double
        // amount here.
        Disposable subscription = mallApi.getDeliverTime(shopId, amount)
                .compose(RxTransformers.<OrderDeliverTimeResponse>ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<OrderDeliverTimeResponse>() {
                    @Override
                    public void onNext(OrderDeliverTimeResponse value) {
                        // The response object reaches the view unchanged.
                        view.showDeliverTimeResult(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures reach showDeliverTimeLoadError as the raw Throwable; no message
                        // text is built here.
                        view.showDeliverTimeLoadError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        // The Disposable is the only handle on this request, so it goes to addToComposite.
        addToComposite(subscription);
    }
}
