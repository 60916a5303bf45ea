/*
 * Fetches the product types for a type code and a shop. The list goes to the FavoriteContract
 * view's showProductTypes, or the error message goes to showError. The single request has no retry
 * and is registered with addToComposite.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.RxTransformers;
import com.sysato.mall.base.presenter.MallPresenterImpl;
import com.sysato.mall.contract.FavoriteContract;
import com.sysato.mall.core.MallService;
import com.sysato.mall.core.bean.ProductTypeEntity;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.observers.DisposableObserver;

public class ProductTypePresenter extends MallPresenterImpl<FavoriteContract.View> implements FavoriteContract.Presenter {

    @Inject
    public ProductTypePresenter(UserRepository mDataManager, MallService mallApi, RemoteControlManager nettyPlugin) {
        super(mDataManager, mallApi, nettyPlugin);
    }

    /**
     * type and shopId are passed to getProductTypes in that order. An empty list still reaches
     * showProductTypes, and a throwable without a message passes null to showError.
     */
    @Override
    public void loadProductTypes(int type, long shopId) {
        addToComposite(mallApi.getProductTypes(type,shopId)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<List<ProductTypeEntity>>() {
                    @Override
                    public void onNext(List<ProductTypeEntity> list) {
                        view.showProductTypes(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                }));

    }
}
