/*
 * Binds the notification contract's view and presenter types to MallPresenterImpl and adds only an
 * injectable constructor.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.base.presenter.MallPresenterImpl;
import com.sysato.mall.contract.NotificationContract;
import com.sysato.mall.core.MallService;

import javax.inject.Inject;

public class RefundPresenter extends MallPresenterImpl<NotificationContract.View> implements NotificationContract.Presenter {


    /**
     * RefundPresenterFactory builds instances through this constructor and passes the three
     * dependencies straight to the base class.
     */
    @Inject
    public RefundPresenter(UserRepository dataManager,
                           MallService rxRepository,
                           RemoteControlManager socketClient) {
        super(dataManager, rxRepository, socketClient);
    }

}
