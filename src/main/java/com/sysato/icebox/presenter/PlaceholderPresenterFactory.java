/*
 * Builds PlaceholderPresenter objects for injection. The constructor only stores the three
 * providers. get() and newInstance() are equivalent: each asks every provider for a value, calls
 * the presenter constructor with them and returns a new instance every time. create() is the
 * static entry point to the constructor.
 */
package com.sysato.icebox.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.icebox.core.IceboxRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PlaceholderPresenterFactory implements Factory {
    private final Provider<UserRepository> commonProvider;

    /**
     * Provides the IceboxRepository given second to the presenter.
     */
    private final Provider<IceboxRepository> iceboxCoreProvider;

    private final Provider<RemoteControlManager> nettyProvider;

    public PlaceholderPresenterFactory(Provider<UserRepository> commonProvider, Provider<IceboxRepository> iceboxCoreProvider, Provider<RemoteControlManager> nettyProvider) {
        this.commonProvider = commonProvider;
        this.iceboxCoreProvider = iceboxCoreProvider;
        this.nettyProvider = nettyProvider;
    }

    @Override
    public PlaceholderPresenter get() {
        return newInstance();
    }

    public static PlaceholderPresenterFactory create(Provider<UserRepository> commonProvider, Provider<IceboxRepository> iceboxCoreProvider, Provider<RemoteControlManager> nettyProvider) {
        return new PlaceholderPresenterFactory(commonProvider, iceboxCoreProvider, nettyProvider);
    }

    public PlaceholderPresenter newInstance() {
        return new PlaceholderPresenter(commonProvider.get(), iceboxCoreProvider.get(), nettyProvider.get());
    }
}
