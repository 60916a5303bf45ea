/*
 * Presenter for the FoodStockContract view that adds no behavior of its own: its injected
 * constructor only hands the user repository, icebox repository and remote control manager to
 * FridgePresenterImpl, which supplies all of its presenter logic.
 */
package com.sysato.icebox.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.icebox.base.presenter.FridgePresenterImpl;
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.sync.FoodStockContract;

import javax.inject.Inject;

public class ContentPresenter extends FridgePresenterImpl<FoodStockContract.View> implements FoodStockContract.Presenter {

    @Inject
    public ContentPresenter(UserRepository userRepository,
                            IceboxRepository iceboxRepository,
                            RemoteControlManager remoteControlManager) {
        super(userRepository, iceboxRepository, remoteControlManager);
    }
}
