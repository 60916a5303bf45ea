/*
 * Dagger factory that builds a CategoryPresenter from three providers: one for the user
 * repository, one for the mall service and one for the remote control manager.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.core.MallService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryPresenterFactory implements Factory<CategoryPresenter> {
    /**
     * Source of the UserRepository passed as the presenter's first argument.
     */
    private final Provider<UserRepository> commonProvider;
    private final Provider<MallService> mallProvider;
    private final Provider<RemoteControlManager> nettyProvider;

    public CategoryPresenterFactory(Provider<UserRepository> commonProvider, Provider<MallService> mallProvider, Provider<RemoteControlManager> nettyProvider) {
        this.commonProvider = commonProvider;
        this.mallProvider = mallProvider;
        this.nettyProvider = nettyProvider;
    }

    public static CategoryPresenterFactory create(Provider<UserRepository> commonProvider, Provider<MallService> mallProvider, Provider<RemoteControlManager> nettyProvider) {
        return new CategoryPresenterFactory(commonProvider, mallProvider, nettyProvider);
    }

    /**
     * Creates a new presenter on every call, pulling a fresh value from each provider; no instance
     * is cached here.
     */
    @Override
    public CategoryPresenter get() {
        return new CategoryPresenter(commonProvider.get(), mallProvider.get(), nettyProvider.get());
    }
}
