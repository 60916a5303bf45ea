/*
 * Dagger factory for SearchPresenter. It holds providers for the user repository, mall service and
 * remote control manager and builds a presenter from their values on demand.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.core.MallService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenterFactory implements Factory<SearchPresenter> {
    /**
     * Supplies the UserRepository that becomes the presenter's first constructor argument.
     */
    private final Provider<UserRepository> commonProvider;
    private final Provider<MallService> mallProvider;
    private final Provider<RemoteControlManager> nettyProvider;

    public SearchPresenterFactory(Provider<UserRepository> commonProvider, Provider<MallService> mallProvider, Provider<RemoteControlManager> nettyProvider) {
        this.commonProvider = commonProvider;
        this.mallProvider = mallProvider;
        this.nettyProvider = nettyProvider;
    }

    public static SearchPresenterFactory create(Provider<UserRepository> commonProvider, Provider<MallService> mallProvider, Provider<RemoteControlManager> nettyProvider) {
        return new SearchPresenterFactory(commonProvider, mallProvider, nettyProvider);
    }

    /**
     * Builds a new presenter on every call; no instance is kept in this factory.
     */
    @Override
    public SearchPresenter get() {
        return new SearchPresenter(commonProvider.get(), mallProvider.get(), nettyProvider.get());
    }
}
