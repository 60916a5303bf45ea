/*
 * Dagger factory that builds a HotSearchPresenter from providers for the user repository, mall
 * service and remote control manager.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.core.MallService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotSearchPresenterFactory implements Factory<HotSearchPresenter> {
    /**
     * Supplies the UserRepository that becomes the presenter's first constructor argument.
     */
    private final Provider<UserRepository> commonProvider;
    private final Provider<MallService> mallProvider;
    private final Provider<RemoteControlManager> nettyProvider;

    public HotSearchPresenterFactory(Provider<UserRepository> commonProvider, Provider<MallService> mallProvider, Provider<RemoteControlManager> nettyProvider) {
        this.commonProvider = commonProvider;
        this.mallProvider = mallProvider;
        this.nettyProvider = nettyProvider;
    }

    public static HotSearchPresenterFactory create(Provider<UserRepository> commonProvider, Provider<MallService> mallProvider, Provider<RemoteControlManager> nettyProvider) {
        return new HotSearchPresenterFactory(commonProvider, mallProvider, nettyProvider);
    }

    /**
     * Builds a new presenter on every call from fresh provider values; this factory holds no
     * cached instance.
     */
    @Override
    public HotSearchPresenter get() {
        return new HotSearchPresenter(commonProvider.get(), mallProvider.get(), nettyProvider.get());
    }
}
