/*
 * Drives a shop home screen. Each load method sends one request through MallService, or through
 * UserRepository for the coupon position status, retries it, and passes the result or an error
 * text to a matching ShopHomeContract.View callback. Each of these subscriptions is registered
 * through addToComposite. Separately, startLocation subscribes to a lazily built Observable, and
 * each subscription to it creates its own AMapLocationClient and forwards fixes to the caller's
 * listener rather than to the view. The fields locationObservable and locationClient are shared
 * with detachView and refreshShop, which act on the most recent client.
 */
package com.sysato.mall.presenter;

import android.arch.lifecycle.LifecycleOwner;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.sysato.common.core.UserRepository;
import com.sysato.common.core.bean.CouponPosStatus;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.RxTransformers;
import com.sysato.mall.base.presenter.MallPresenterImpl;
import com.sysato.mall.contract.ShopHomeContract;
import com.sysato.mall.core.MallService;
import com.sysato.mall.core.bean.CouponListResponse;
import com.sysato.mall.core.bean.DeliveryRuleResponse;
import com.sysato.mall.core.bean.ProductListEntity;
import com.sysato.mall.core.bean.ShopCoupon;
import com.sysato.mall.core.bean.ShopEntity;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

public class CouponPresenter2 extends MallPresenterImpl<ShopHomeContract.View> implements ShopHomeContract.Presenter {

    /**
     * Built once by createLocationObservable so that repeated startLocation calls reuse the same
     * Observable. detachView sets it back to null, but only when a client is live, so the next
     * call then builds a new one.
     */
    Observable<AMapLocation> locationObservable;
    /**
     * Refers to the client of the most recent subscription, and each new subscription overwrites
     * it. A subscription's teardown resets it to null only while it still refers to that
     * subscription's own client, so an older teardown cannot clear a newer client.
     */
    AMapLocationClient locationClient = null;

    /**
     * The dependencies are only forwarded here; no location client exists until something
     * subscribes through startLocation.
     */
    @Inject
    public CouponPresenter2(UserRepository mDataManager, MallService mallApi, RemoteControlManager nettyPlugin) {
        super(mDataManager, mallApi, nettyPlugin);



    }

    /**
     * A null listener is tolerated and the location is dropped. The throws clause lets this be
     * called directly from Consumer.accept.
     */
    private static void dispatchLocation(AMapLocationListener listener, AMapLocation aMapLocation) throws Exception {
        if (null != listener) {
            listener.onLocationChanged(aMapLocation);
        }
    }



    /**
     * Returns the cached Observable, building it on the first call. The Observable is cold: the
     * subscribe body runs once per subscriber, so two startLocation calls create two separate
     * clients. The emitter never signals completion or error, so each subscription stays open
     * until it is disposed. Disposal then runs the cancellable for that subscriber's own client.
     */
    private Observable<AMapLocation> createLocationObservable() {
        if (locationObservable == null) {
            locationObservable = Observable.create(new ObservableOnSubscribe<AMapLocation>() {
                @Override
                public void subscribe(final ObservableEmitter<AMapLocation> emitter) throws Exception {
                    // The cancellable captures this local reference, so teardown targets this
                    // subscription's client even after the locationClient field has moved on to a
                    // newer one.
                    final AMapLocationClient client = new AMapLocationClient(view.getContext());
                    locationClient = client;
                    locationClient.setLocationListener(new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation aMapLocation) {
                            // Every SDK callback becomes an onNext. No filtering happens here, so
                            // subscribers receive each AMapLocation exactly as the SDK reports it.
                            emitter.onNext(aMapLocation);
                        }
                    });
                    AMapLocationClientOption option = new AMapLocationClientOption();
                    option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
                    // Once-location together with the latest-fix flag asks for a single fresh
                    // position per start instead of continuous updates. The cache is disabled
                    // further down so that a stored position is not returned instead.
                    option.setOnceLocation(true);
                    option.setOnceLocationLatest(true);
                    option.setNeedAddress(true);
                    // The timeout is 20000 ms, that is 20 seconds.
                    option.setHttpTimeOut(20000);
                    option.setLocationCacheEnable(false);
                    locationClient.setLocationOption(option);
                    locationClient.stopLocation();
                    locationClient.startLocation();
                    // RxJava runs this when the subscription is disposed. Stopping comes before
                    // onDestroy so that the client is no longer locating when it is released.
                    emitter.setCancellable(new Cancellable() {
                        @Override
                        public void cancel() throws Exception {
                            client.stopLocation();
                            client.onDestroy();
                            if (locationClient == client) {
                                locationClient = null;
                            }
                        }
                    });
                }
            });
        }
        return locationObservable;
    }

    /**
     * Only the latest client is stopped and destroyed here; clients from earlier, overlapping
     * subscriptions are left to their own cancellables. This cleanup runs before super.detachView.
     */
    @Override
    public void detachView() {
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationObservable = null;
        }
        super.detachView();
    }

    /**
     * Requests one product page for the shop and shows it with showProducts. On failure the
     * throwable's message goes to showShopTip, and a throwable without a message passes null.
     */
    @Override
    public void loadShopCoupons(long shopId, Long pageNo, Long pageSize) {
        // retry(2) resubscribes to the request after a failure, at most twice, so three failures
        // in a row are needed before onError runs. For example, fail, fail, succeed ends in
        // onNext. Every other method in this class that calls addToComposite follows the same
        // retry pattern.
        addToComposite(mallApi.getProductPage(shopId,pageNo,pageSize)
                .retry(2)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<ProductListEntity>() {
                    @Override
                    public void onNext(ProductListEntity entity) {
                        view.showProducts(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showShopTip(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * The view is cast to LifecycleOwner before subscribing, so a view that does not implement it
     * throws ClassCastException before any client is created. This subscription is not added to
     * the composite; its lifetime is tied to bindUntilDestroy instead. Each call opens another
     * subscription and therefore another client.
     */
    @Override
    public void startLocation(final AMapLocationListener listener) {
        createLocationObservable()
                .compose(RxTransformers.bindUntilDestroy((LifecycleOwner) view))
                .subscribe(new Consumer<AMapLocation>() {
                    @Override
                    public void accept(AMapLocation location) throws Exception {
                        dispatchLocation(listener, location);
                    }
                });
    }

    /**
     * No subscription is made and nothing reaches the view; any return value of saveShopInfo is
     * ignored.
     */
    @Override
    public void loadShop(ShopEntity shopEntity) {
        mallApi.saveShopInfo(shopEntity);
    }

    /**
     * The five filter strings are passed unchanged, in order, to getShopInfo. The result goes to
     * showShop, and a failure's message goes to showUnfollowError.
     */
    @Override
    public void loadShopByFilter(String sortType2, String deliverType, String headCatId, String orderType, String keyword) {
        addToComposite(mallApi.getShopInfo(sortType2,deliverType,headCatId,orderType,keyword)
                .retry(2)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<ShopEntity>() {
                    @Override
                    public void onNext(ShopEntity shopEntity) {
                        view.showShop(shopEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showUnfollowError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Recommended products for the shop go to showRecommendProducts, and a failure's message goes
     * to showShopMessage.
     */
    @Override
    public void loadShopRecommend(long shopId, Long pageNo, Long pageSize) {
        addToComposite(mallApi.getRecommendProducts(shopId,pageNo,pageSize)
                .retry(2)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<ProductListEntity>() {
                    @Override
                    public void onNext(ProductListEntity entity) {
                        view.showRecommendProducts(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showShopMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Results of getNewProducts go to showOrderProducts, and a failure's message goes to
     * showFollowError.
     */
    @Override
    public void loadShopCategory(long shopId, Long pageNo, Long pageSize) {
        addToComposite(mallApi.getNewProducts(shopId,pageNo,pageSize)
                .retry(2)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<ProductListEntity>() {
                    @Override
                    public void onNext(ProductListEntity entity) {
                        view.showOrderProducts(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showFollowError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Results of getFilteredProducts go to showCategoryProducts, and a failure's message goes to
     * showFollowSuccess.
     */
    @Override
    public void loadShopProducts(long shopId, Long pageNo, Long pageSize) {
        addToComposite(mallApi.getFilteredProducts(shopId,pageNo,pageSize)
                .retry(2)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<ProductListEntity>() {
                    @Override
                    public void onNext(ProductListEntity entity) {
                        view.showCategoryProducts(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showFollowSuccess(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * The delivery rule goes to showDeliveryRule. Unlike the message-based handlers here,
     * showShopError receives the whole Throwable.
     */
    @Override
    public void loadShopInfo(long shopId) {
        addToComposite(mallApi.getDeliveryRule(shopId)
                .retry(2)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<DeliveryRuleResponse>() {
                    @Override
                    public void onNext(DeliveryRuleResponse entity) {
                        view.showDeliveryRule(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showShopError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Results of getHotProducts go to showBannerProducts, and a failure's message goes to
     * showUnfollowSuccess.
     */
    @Override
    public void loadShopOrders(long shopId, Long pageNo, Long pageSize) {
        addToComposite(mallApi.getHotProducts(shopId,pageNo,pageSize)
                .retry(2)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<ProductListEntity>() {
                    @Override
                    public void onNext(ProductListEntity entity) {
                        view.showBannerProducts(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showUnfollowSuccess(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }




    /**
     * Fetches the coupon list for the given id; an empty list still reaches showShopCoupons. On
     * failure, the throwable and a fixed text are passed to AppUtils.getErrorMessage, and the
     * result is shown with showRatingText.
     */
    @Override
    public void followShop(long id) {
        addToComposite(mallApi.getShopCoupons(id)
                .retry(2)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<List<ShopCoupon>>() {
                    @Override
                    public void onNext(List<ShopCoupon> favorites) {
                        view.showShopCoupons(favorites);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showRatingText(AppUtils.getErrorMessage(e, "获取优惠券失败"));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * The String returned by getShareLink is not used; success only calls showShopEmpty.
     */
    @Override
    public void unfollowShop(long couponTemplateId) {
        addToComposite(mallApi.getShareLink(couponTemplateId)
                .retry(2)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        view.showShopEmpty();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showSummaryText(AppUtils.getErrorMessage(e, "领取优惠券失败"));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Only stops the live client. It is not destroyed, the field keeps its reference, and the
     * subscription stays open, so a later detachView or disposal still releases it. This does
     * nothing if no client exists.
     */
    @Override
    public void refreshShop() {
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }

    /**
     * Reads from UserRepository (dataManager) rather than MallService, with the same retry and
     * routing as the other loaders.
     */
    @Override
    public void loadShopBanner() {
        addToComposite(dataManager.getCouponPosStatus()
                .retry(2)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<CouponPosStatus>() {
                    @Override
                    public void onNext(CouponPosStatus status) {
                        view.showCouponStatus(status);
                    }
                    @Override
                    public void onError(Throwable e) {
                        view.showBannerText(AppUtils.getErrorMessage(e, "获取用户优惠券信息失败"));
                    }
                    @Override
                    public void onComplete() {
                    }
                }));
    }
    /**
     * The coupon record list is passed to showCouponRecords as received. A failure shows the text
     * from AppUtils.getErrorMessage with showSearchText.
     */
    @Override
    public void loadShopRating() {
        addToComposite(mallApi.getMyCoupons()
                .retry(2)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<List<CouponListResponse.RecordsBean>>() {
                    @Override
                    public void onNext(List<CouponListResponse.RecordsBean> relationCouponVOList) {

                        view.showCouponRecords(relationCouponVOList);

                    }
                    @Override
                    public void onError(Throwable e) {
                        view.showSearchText(AppUtils.getErrorMessage(e, "获取新人优惠券信息失败"));
                    }
                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * The String from getHelpContent is ignored; success only calls showNoProducts, and a
     * failure's text goes to showExtraText.
     */
    @Override
    public void loadShopSummary() {
        addToComposite(mallApi.getHelpContent()
                .retry(2)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String couponTemplateVO) {
                        view.showNoProducts();
                    }


                    @Override
                    public void onError(Throwable e) {
                        view.showExtraText(AppUtils.getErrorMessage(e, "领取失败,请重试!"));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }




}
