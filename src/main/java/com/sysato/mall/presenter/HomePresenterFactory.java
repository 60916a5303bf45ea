/*
 * Dagger factory for HomePresenter. It holds the user repository, mall service and remote control
 * manager providers and builds a presenter from their values on demand.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.core.MallService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomePresenter> {
    /**
     * Source of the UserRepository that becomes the presenter's first constructor argument.
     */
    private final Provider<UserRepository> commonProvider;
    private final Provider<MallService> mallProvider;
    private final Provider<RemoteControlManager> nettyProvider;

    public HomePresenterFactory(Provider<UserRepository> commonProvider, Provider<MallService> mallProvider, Provider<RemoteControlManager> nettyProvider) {
        this.commonProvider = commonProvider;
        this.mallProvider = mallProvider;
        this.nettyProvider = nettyProvider;
    }

    public static HomePresenterFactory create(Provider<UserRepository> commonProvider, Provider<MallService> mallProvider, Provider<RemoteControlManager> nettyProvider) {
        return new HomePresenterFactory(commonProvider, mallProvider, nettyProvider);
    }

    /**
     * Returns a new HomePresenter on every call; sharing is decided only by the providers' scopes.
     */
    @Override
    public HomePresenter get() {
        return new HomePresenter(commonProvider.get(), mallProvider.get(), nettyProvider.get());
    }
}
