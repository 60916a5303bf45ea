/*
 * Loads data for a product detail screen. One method fetches the product's detail entity and the
 * other its delivery rule, each with no retry, and each reports success or failure to a different
 * ProductInfoContract.View callback. Both subscriptions go through addToComposite.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.RxTransformers;
import com.sysato.mall.base.presenter.MallPresenterImpl;
import com.sysato.mall.contract.ProductInfoContract;
import com.sysato.mall.core.MallService;
import com.sysato.mall.core.bean.DeliveryRuleResponse;
import com.sysato.mall.core.bean.ProductInfoEntity;
import com.sysato.mall.util.AppUtils;

import javax.inject.Inject;

import io.reactivex.observers.DisposableObserver;

public class ProductInfoPresenter extends MallPresenterImpl<ProductInfoContract.View> implements ProductInfoContract.Presenter {

    @Inject
    public ProductInfoPresenter(UserRepository mDataManager, MallService mallApi, RemoteControlManager nettyPlugin) {
        super(mDataManager, mallApi, nettyPlugin);
    }

    /**
     * The first failure reaches onError because there is no retry. It passes two texts to
     * showProductSpec: the raw throwable message, which may be null, and the result of this
     * module's AppUtils.getErrorMessage. That is a different AppUtils class from the one the
     * coupon presenter imports.
     */
    @Override
    public void loadSeckillProductInfo(long productId) {
        addToComposite(mallApi.getProductDetail(productId)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<ProductInfoEntity>() {
                    @Override
                    public void onNext(ProductInfoEntity entity) {
                        view.showSeckillProductInfo(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showProductSpec(e.getMessage(), AppUtils.getErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * The product id is used as the argument to getDeliveryRule, and the whole Throwable goes to
     * showProductInfoError.
     */
    @Override
    public void loadProductStock(long productId) {
        addToComposite(mallApi.getDeliveryRule(productId)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<DeliveryRuleResponse>() {
                    @Override
                    public void onNext(DeliveryRuleResponse response) {
                        view.showDeliveryRuleInfo(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showProductInfoError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
