/*
 * Presenter that implements AddressPickerContract, with only the behavior inherited from
 * MallPresenterImpl.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.base.presenter.MallPresenterImpl;
import com.sysato.mall.contract.AddressPickerContract;
import com.sysato.mall.core.MallService;

import javax.inject.Inject;

public class HomePresenter extends MallPresenterImpl<AddressPickerContract.View> implements AddressPickerContract.Presenter {
    /**
     * Built by HomePresenterFactory; the services go unchanged to MallPresenterImpl.
     */
    @Inject
    public HomePresenter(UserRepository userRepository, MallService mallService, RemoteControlManager remoteControlManager) {
        super(userRepository, mallService, remoteControlManager);
    }
}
