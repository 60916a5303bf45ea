/*
 * Presenter for a ProfileContract view that declares no methods of its own. All of its behavior
 * comes from MallPresenterImpl, which receives the three injected dependencies from the
 * constructor.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.base.presenter.MallPresenterImpl;
import com.sysato.mall.contract.ProfileContract;
import com.sysato.mall.core.MallService;

import javax.inject.Inject;

public class ReturnPresenter extends MallPresenterImpl<ProfileContract.View>
        implements ProfileContract.Presenter {

    @Inject
    public ReturnPresenter(UserRepository userRepository, MallService mallService, RemoteControlManager remoteControlManager) {
        super(userRepository, mallService, remoteControlManager);
    }
}
