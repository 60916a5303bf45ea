/*
 * Plain presenter over the base fridge view: it only forwards its three dependencies to
 * FridgePresenterImpl and adds no state or methods.
 */
package com.sysato.icebox.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.icebox.base.presenter.FridgePresenterImpl;
import com.sysato.icebox.base.view.FridgeView;
import com.sysato.icebox.core.IceboxRepository;

import javax.inject.Inject;

public class CorePresenter extends FridgePresenterImpl<FridgeView> {
    /**
     * Constructed by CorePresenterFactory.
     */
    @Inject
    public CorePresenter(UserRepository core, IceboxRepository iceboxCore, RemoteControlManager nettyApi) {
        super(core, iceboxCore, nettyApi);
    }

}
