/*
 * Presenter for the sync-progress contract that adds nothing to FridgePresenterImpl. Its
 * constructor only forwards the injected dependencies, and loadProgress has an empty body, so
 * calling it changes nothing and sends nothing to the view.
 */
package com.sysato.icebox.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.icebox.base.presenter.FridgePresenterImpl;
import com.sysato.icebox.sync.SyncProgressContract;
import com.sysato.icebox.core.IceboxRepository;

import javax.inject.Inject;

public class PlaceholderPresenter extends FridgePresenterImpl<SyncProgressContract.View> implements SyncProgressContract.Presenter {

    @Inject
    public PlaceholderPresenter(UserRepository userRepository, IceboxRepository iceboxCoreRepository, RemoteControlManager remoteControlManager) {
        super(userRepository, iceboxCoreRepository, remoteControlManager);
    }

    @Override
    public void loadProgress() {
        
    }
}
