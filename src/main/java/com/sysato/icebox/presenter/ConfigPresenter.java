/*
 * Binds the notification screen contract to the shared fridge presenter base without adding
 * members, so every presenter call is served by FridgePresenterImpl.
 */
package com.sysato.icebox.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.icebox.base.presenter.FridgePresenterImpl;
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.misc.NotificationContract;

import javax.inject.Inject;

public class ConfigPresenter extends FridgePresenterImpl<NotificationContract.View2> implements NotificationContract.Presenter {
    /**
     * Injected by ConfigPresenterFactory2, which passes one instance from each of its providers.
     */
    @Inject
    public ConfigPresenter(UserRepository core, IceboxRepository iceboxCore, RemoteControlManager nettyApi) {
        super(core, iceboxCore, nettyApi);
    }

}
