/*
 * Creates GroupPresenter objects for Dagger from three stored providers. get() delegates to
 * newInstance(), which pulls one value from each provider per call and builds a fresh presenter,
 * so this factory never hands out the same presenter twice. create() is a static alias for the
 * constructor.
 */
package com.sysato.icebox.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.icebox.core.IceboxRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GroupPresenterFactory implements Factory {
    private final Provider<UserRepository> commonProvider;

    private final Provider<IceboxRepository> iceboxCoreProvider;

    private final Provider<RemoteControlManager> nettyProvider;

    public GroupPresenterFactory(Provider<UserRepository> commonProvider, Provider<IceboxRepository> iceboxCoreProvider, Provider<RemoteControlManager> nettyProvider) {
        this.commonProvider = commonProvider;
        this.iceboxCoreProvider = iceboxCoreProvider;
        this.nettyProvider = nettyProvider;
    }

    @Override
    public GroupPresenter get() {
        return newInstance();
    }

    public static GroupPresenterFactory create(Provider<UserRepository> commonProvider, Provider<IceboxRepository> iceboxCoreProvider, Provider<RemoteControlManager> nettyProvider) {
        return new GroupPresenterFactory(commonProvider, iceboxCoreProvider, nettyProvider);
    }

    /**
     * Provider values are fetched at call time, not when the factory is built.
     */
    public GroupPresenter newInstance() {
        return new GroupPresenter(commonProvider.get(), iceboxCoreProvider.get(), nettyProvider.get());
    }
}
