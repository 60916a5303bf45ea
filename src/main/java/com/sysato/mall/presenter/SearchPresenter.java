/*
 * Presenter that implements BrandContract, with only the behavior inherited from
 * MallPresenterImpl.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.base.presenter.MallPresenterImpl;
import com.sysato.mall.contract.BrandContract;
import com.sysato.mall.core.MallService;

import javax.inject.Inject;

public class SearchPresenter extends MallPresenterImpl<BrandContract.View> implements BrandContract.Presenter {
    /**
     * Built by SearchPresenterFactory; the three services go unchanged to MallPresenterImpl.
     */
    @Inject
    public SearchPresenter(UserRepository userRepository, MallService mallService, RemoteControlManager remoteControlManager) {
        super(userRepository, mallService, remoteControlManager);
    }
}
