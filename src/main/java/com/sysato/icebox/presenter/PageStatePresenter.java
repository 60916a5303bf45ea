/*
 * Presenter for the PageStateContract view that declares no methods, so its whole behavior is
 * inherited from FridgePresenterImpl.
 */
package com.sysato.icebox.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.icebox.base.presenter.FridgePresenterImpl;
import com.sysato.icebox.misc.PageStateContract;
import com.sysato.icebox.core.IceboxRepository;

import javax.inject.Inject;

public class PageStatePresenter extends FridgePresenterImpl<PageStateContract.View> implements PageStateContract.Presenter {

    /**
     * Injected by Dagger, and the constructor only forwards its three dependencies to the base
     * class.
     */
    @Inject
    public PageStatePresenter(UserRepository core,
      IceboxRepository iceboxCore, RemoteControlManager netty) {
        super(core, iceboxCore, netty);
    }


}
