package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.base.presenter.MallPresenterImpl;
import com.sysato.mall.base.view.MallBaseView;
import com.sysato.mall.core.MallService;

import javax.inject.Inject;

/**
 * Presenter of SwitchAddressMapActivity; the place search runs in the screen itself, so this adds
 * nothing to MallPresenterImpl.
 */
public class SwitchAddressMapPresenter extends MallPresenterImpl<MallBaseView> {
    @Inject
    public SwitchAddressMapPresenter(UserRepository userRepository, MallService mallService, RemoteControlManager remoteControlManager) {
        super(userRepository, mallService, remoteControlManager);
    }
}
