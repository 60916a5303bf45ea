/*
 * Presenter for the EmptyContract screen that adds no behaviour of its own. Its injected
 * constructor only forwards the user repository, icebox repository and remote control manager to
 * FridgePresenterImpl.
 */
package com.sysato.icebox.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.icebox.base.presenter.FridgePresenterImpl;
import com.sysato.icebox.contract.EmptyContract;
import com.sysato.icebox.core.IceboxRepository;

import javax.inject.Inject;

public class FeedbackPresenter extends FridgePresenterImpl<EmptyContract.View2> implements EmptyContract.Presenter {

    @Inject
    public FeedbackPresenter(UserRepository dataSource, IceboxRepository iceboxRepository, RemoteControlManager mRemoteControlManager) {
        super(dataSource, iceboxRepository, mRemoteControlManager);
    }
}
