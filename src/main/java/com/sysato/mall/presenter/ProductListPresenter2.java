/*
 * Loads one page of products for each of five filter tabs. Each method asks MallService for a
 * page, runs it through RxTransformers.ioMainSingleTransformer, and hands either the page or the
 * error message to a view callback specific to that tab. The subscription is registered with the
 * inherited addToComposite, and the inherited mallApi and view fields are used. The five methods
 * have the same shape and differ only in which service call they make and which two view callbacks
 * they use.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.RxTransformers;
import com.sysato.mall.base.presenter.MallPresenterImpl;
import com.sysato.mall.contract.ProductFilterContract;
import com.sysato.mall.core.MallService;
import com.sysato.mall.core.bean.ProductListEntity;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class ProductListPresenter2 extends MallPresenterImpl<ProductFilterContract.View> implements ProductFilterContract.Presenter {

    /**
     * Built by Dagger through ProductListPresenter_Factory; all three dependencies go to
     * MallPresenterImpl and none is stored here.
     */
    @Inject
    public ProductListPresenter2(UserRepository commonService, MallService mallService, RemoteControlManager nettyApi) {
        super(commonService, mallService, nettyApi);
    }

    @Override
    public void filterByCategory(long shopId, Long pageNum, Long pageSize) {
        // The boxed pageNum and pageSize reach getProductPage unchanged, null included.
        Observable<ProductListEntity> observable = mallApi.getProductPage(shopId, pageNum, pageSize);
        // subscribeWith returns the observer itself, which is a Disposable, and that is what
        // addToComposite receives.
        addToComposite(observable
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<ProductListEntity>() {
                    @Override
                    public void onNext(ProductListEntity data) {
                        // Each emitted page goes to the view unchanged.
                        view.showCategoryResults(data);
                    }

                    // Nothing to do here, because the page was already shown in onNext.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the message reaches the view, and Throwable.getMessage() may be
                        // null, which is passed on as is.
                        view.showFilterTip(e.getMessage());
                    }
                }));
    }

    @Override
    public void filterByNew(long shopId, Long pageNum, Long pageSize) {
        // The seckill tab: seckill/pageProd.
        Observable<ProductListEntity> observable = mallApi.getFilteredProducts(shopId, pageNum, pageSize);
        // Same pattern as filterByCategory, with getFilteredProducts as the source and
        // showNewResults and showFilterError as the callbacks.
        addToComposite(observable
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<ProductListEntity>() {
                    @Override
                    public void onNext(ProductListEntity data) {
                        view.showNewResults(data);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showFilterError(e.getMessage());
                    }
                }));
    }

    @Override
    public void filterByRating(long shopId, Long pageNum, Long pageSize) {
        // The today-discount tab: todayPriceProdList.
        Observable<ProductListEntity> observable = mallApi.getNewProducts(shopId, pageNum, pageSize);
        // Same pattern, with getNewProducts as the source and showRatingResults and
        // showFilterLabel as the callbacks.
        addToComposite(observable
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<ProductListEntity>() {
                    @Override
                    public void onNext(ProductListEntity data) {
                        view.showRatingResults(data);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showFilterLabel(e.getMessage());
                    }
                }));
    }

    @Override
    public void filterByDistance(long shopId, Long pageNum, Long pageSize) {
        // The yesterday-discount tab: todayPriceHistoryDiscount.
        Observable<ProductListEntity> observable = mallApi.getFlashSaleProducts(shopId, pageNum, pageSize);
        // Same pattern, with getFlashSaleProducts as the source and showDistanceResults and
        // showFilterHint as the callbacks.
        addToComposite(observable
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<ProductListEntity>() {
                    @Override
                    public void onNext(ProductListEntity data) {
                        view.showDistanceResults(data);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showFilterHint(e.getMessage());
                    }
                }));
    }

    @Override
    public void filterBySales(long shopId, Long pageNum, Long pageSize) {
        // The limited-offer tab: preferentialProdList, as on the home page.
        Observable<ProductListEntity> observable = mallApi.getRecommendProducts(shopId, pageNum, pageSize);
        // Same pattern, with getRecommendProducts as the source and showSalesResults and
        // showFilterEmpty as the callbacks.
        addToComposite(observable
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<ProductListEntity>() {
                    @Override
                    public void onNext(ProductListEntity data) {
                        view.showSalesResults(data);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in the other tabs, the error message may be null.
                        view.showFilterEmpty(e.getMessage());
                    }
                }));
    }
}
