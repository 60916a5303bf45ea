/*
 * Reminder-screen presenter that adds nothing to FridgePresenterImpl; every call is handled by the
 * base class using the three injected dependencies.
 */
package com.sysato.icebox.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.icebox.base.presenter.FridgePresenterImpl;
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.misc.ReminderContract;

import javax.inject.Inject;

public class ItemPresenter extends FridgePresenterImpl<ReminderContract.View2> implements ReminderContract.Presenter {
    /**
     * Built by ItemPresenterFactory.
     */
    @Inject
    public ItemPresenter(UserRepository core, IceboxRepository iceboxCore, RemoteControlManager nettyApi) {
        super(core, iceboxCore, nettyApi);
    }
}
