/*
 * Adds nothing to FridgePresenterImpl; it gives GuidePageActivity a concrete presenter type that
 * the injector can build.
 */
package com.sysato.icebox.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.icebox.base.presenter.FridgePresenterImpl;
import com.sysato.icebox.base.view.FridgeView;
import com.sysato.icebox.core.IceboxRepository;

import javax.inject.Inject;

/**
 * Presenter of GuidePageActivity; the guide pages need no data.
 */
public class GuidePagePresenter extends FridgePresenterImpl<FridgeView> {
    /**
     * The three dependencies go straight to the base class.
     */
    @Inject
    public GuidePagePresenter(UserRepository core, IceboxRepository iceboxCore, RemoteControlManager nettyApi) {
        super(core, iceboxCore, nettyApi);
    }
}
