/*
 * Presenter for SharedContract views with no members of its own, so all of its behaviour is
 * inherited from MallPresenterImpl.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.base.presenter.MallPresenterImpl;
import com.sysato.mall.contract.SharedContract;
import com.sysato.mall.core.MallService;

import javax.inject.Inject;

public class CartPresenter extends MallPresenterImpl<SharedContract.View>
        implements SharedContract.Presenter {
    /**
     * Dagger builds it through this constructor, which passes the three dependencies to the base
     * presenter in the same order it receives them.
     */
    @Inject
    public CartPresenter(UserRepository apiFacade, MallService mallApi,
                         RemoteControlManager remoteManager) {
        super(apiFacade, mallApi, remoteManager);
    }
}
