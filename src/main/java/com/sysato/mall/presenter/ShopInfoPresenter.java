/*
 * Connects a FeedbackContract view to MallPresenterImpl without adding any behaviour. The
 * constructor only forwards the three injected dependencies, and everything else is inherited.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.base.presenter.MallPresenterImpl;
import com.sysato.mall.contract.FeedbackContract;
import com.sysato.mall.core.MallService;

import javax.inject.Inject;

public class ShopInfoPresenter extends MallPresenterImpl<FeedbackContract.View> implements FeedbackContract.Presenter {


    @Inject
    public ShopInfoPresenter(UserRepository mDataManager, MallService mallApi, RemoteControlManager nettyPlugin) {
        super(mDataManager, mallApi, nettyPlugin);
    }
}
