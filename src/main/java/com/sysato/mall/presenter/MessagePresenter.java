/*
 * Presenter for the message screen, implementing MessageContract.Presenter with only the behavior
 * inherited from MallPresenterImpl.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.base.presenter.MallPresenterImpl;
import com.sysato.mall.contract.MessageContract;
import com.sysato.mall.core.MallService;

import javax.inject.Inject;

public class MessagePresenter extends MallPresenterImpl<MessageContract.View> implements MessageContract.Presenter {
    /**
     * Built by MessagePresenterFactory; the services go unchanged to MallPresenterImpl.
     */
    @Inject
    public MessagePresenter(UserRepository userRepository, MallService mallService, RemoteControlManager remoteControlManager) {
        super(userRepository, mallService, remoteControlManager);
    }
}
