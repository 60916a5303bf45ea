/*
 * Loads one page of a merchant order's details. The entity goes to showMerchantOrderDetails, or
 * the failure message goes to showMerchantTip, and the single subscription is registered through
 * addToComposite.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.RxTransformers;
import com.sysato.mall.base.presenter.MallPresenterImpl;
import com.sysato.mall.contract.MerchantOrderDetailsContract;
import com.sysato.mall.core.MallService;
import com.sysato.mall.core.bean.MerchantOrderDetailsListEntity;

import javax.inject.Inject;

import io.reactivex.observers.DisposableObserver;

public class MerchantOrderPresenter extends MallPresenterImpl<MerchantOrderDetailsContract.View> implements MerchantOrderDetailsContract.Presenter{
    @Inject
    public MerchantOrderPresenter(UserRepository mDataManager, MallService mallApi, RemoteControlManager nettyPlugin) {
        super(mDataManager, mallApi, nettyPlugin);
    }

    /**
     * Arguments are passed as the page first, then the order id. There is no retry, so the first
     * failure reaches onError, and a throwable without a message passes null to the view.
     */
    @Override
    public void loadMerchantOrderDetails(Long currentPage, Long orderId) {
        addToComposite(mallApi.getMerchantOrderDetails(currentPage,orderId)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<MerchantOrderDetailsListEntity>() {
                    @Override
                    public void onNext(MerchantOrderDetailsListEntity merchantOrderDetailsListEntity) {
                        view.showMerchantOrderDetails(merchantOrderDetailsListEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMerchantTip(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
