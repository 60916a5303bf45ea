/*
 * Loads coupon pages from MallService for a CouponListContract view. Both methods send the same
 * getCoupons request, built from the status, current and size fields of CouponListParams. They
 * differ only in where the outcome goes: loadCoupons feeds the first-load callbacks and
 * loadMoreCoupons feeds the append callbacks. Each request's Disposable is handed to the base
 * presenter through addToComposite.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.RxTransformers;
import com.sysato.mall.base.presenter.MallPresenterImpl;
import com.sysato.mall.contract.CouponListContract;
import com.sysato.mall.core.MallService;
import com.sysato.mall.core.bean.CouponListParams;
import com.sysato.mall.core.bean.CouponListResponse;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class CouponPresenter extends MallPresenterImpl<CouponListContract.View> implements CouponListContract.Presenter{

    @Inject
    public CouponPresenter(UserRepository apiFacade, MallService mallApi,
                            RemoteControlManager remoteManager) {
        super(apiFacade, mallApi, remoteManager);
    }

    @Override
    public void loadCoupons(CouponListParams params) {
        // The three values are read from params when the request is built, so changing the
        // CouponListParams object afterwards does not change this request.
        Disposable subscription = mallApi.getCoupons(params.getStatus(),params.getCurrent(),params.getSize())
                .compose(RxTransformers.<CouponListResponse>ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<CouponListResponse>() {
                    @Override
                    public void onNext(CouponListResponse response) {
                        view.showCoupons(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures go to showCouponError, a different callback from the load-more
                        // path, so a failed first load and a failed append reach different view
                        // methods.
                        view.showCouponError(e);
                    }

                    // All handling happens in onNext and onError; completion needs no action.
                    @Override
                    public void onComplete() {
                    }
                });
        // The Disposable is the only handle on this request, so it is passed to addToComposite
        // instead of being dropped.
        addToComposite(subscription);
    }



    @Override
    public void loadMoreCoupons(CouponListParams params) {
        // Nothing here advances the page: the caller must pass the next current value, otherwise
        // the same page is fetched again.
        Disposable subscription = mallApi.getCoupons(params.getStatus(),params.getCurrent(),params.getSize())
                .compose(RxTransformers.<CouponListResponse>ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<CouponListResponse>() {
                    @Override
                    public void onNext(CouponListResponse response) {
                        // The result goes to showMoreCoupons, the append callback, not to
                        // showCoupons.
                        view.showMoreCoupons(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMoreCouponError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        addToComposite(subscription);

    }
}
