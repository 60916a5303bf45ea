/*
 * Adds nothing to FridgePresenterImpl beyond a concrete presenter type for IceboxSettingsActivity
 * that the injector can construct.
 */
package com.sysato.icebox.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.icebox.base.presenter.FridgePresenterImpl;
import com.sysato.icebox.base.view.FridgeView;
import com.sysato.icebox.core.IceboxRepository;

import javax.inject.Inject;

/**
 * Presenter of IceboxSettingsActivity; the settings themselves are handled by MainSettingsFragment's presenter.
 */
public class IceboxSettingsPresenter extends FridgePresenterImpl<FridgeView> {
    @Inject
    public IceboxSettingsPresenter(UserRepository core, IceboxRepository iceboxCore, RemoteControlManager nettyApi) {
        super(core, iceboxCore, nettyApi);
    }
}
