/*
 * Dependency-injection factory for ExpiredFoodPresenter. It keeps three providers. On every get()
 * it asks each one for a value and passes them to the presenter's injected constructor in the
 * order user repository, icebox repository, remote-control manager. Each call therefore yields a
 * new presenter, and nothing is cached. The static create() method only wraps the constructor.
 */
package com.sysato.icebox.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.icebox.core.IceboxRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ExpiredFoodPresenterFactory implements Factory {
    /**
     * Supplies the first constructor argument; it is read again on every newInstance() call.
     */
    private final Provider<UserRepository> commonProvider;

    private final Provider<IceboxRepository> iceboxCoreProvider;

    private final Provider<RemoteControlManager> nettyProvider;

    public ExpiredFoodPresenterFactory(Provider<UserRepository> commonProvider, Provider<IceboxRepository> iceboxCoreProvider, Provider<RemoteControlManager> nettyProvider) {
        this.commonProvider = commonProvider;
        this.iceboxCoreProvider = iceboxCoreProvider;
        this.nettyProvider = nettyProvider;
    }

    @Override
    public ExpiredFoodPresenter get() {
        return newInstance();
    }

    public static ExpiredFoodPresenterFactory create(Provider<UserRepository> commonProvider, Provider<IceboxRepository> iceboxCoreProvider, Provider<RemoteControlManager> nettyProvider) {
        return new ExpiredFoodPresenterFactory(commonProvider, iceboxCoreProvider, nettyProvider);
    }

    public ExpiredFoodPresenter newInstance() {
        return new ExpiredFoodPresenter(commonProvider.get(), iceboxCoreProvider.get(), nettyProvider.get());
    }
}
