/*
 * Dagger factory for MessagePresenter. It stores three providers and builds a presenter from their
 * values each time one is requested.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.core.MallService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagePresenterFactory implements Factory<MessagePresenter> {
    /**
     * Supplies the UserRepository that becomes the presenter's first constructor argument.
     */
    private final Provider<UserRepository> commonProvider;
    private final Provider<MallService> mallProvider;
    private final Provider<RemoteControlManager> nettyProvider;

    public MessagePresenterFactory(Provider<UserRepository> commonProvider, Provider<MallService> mallProvider, Provider<RemoteControlManager> nettyProvider) {
        this.commonProvider = commonProvider;
        this.mallProvider = mallProvider;
        this.nettyProvider = nettyProvider;
    }

    public static MessagePresenterFactory create(Provider<UserRepository> commonProvider, Provider<MallService> mallProvider, Provider<RemoteControlManager> nettyProvider) {
        return new MessagePresenterFactory(commonProvider, mallProvider, nettyProvider);
    }

    /**
     * Returns a new presenter on every call; any reuse comes only from the providers' scopes.
     */
    @Override
    public MessagePresenter get() {
        return new MessagePresenter(commonProvider.get(), mallProvider.get(), nettyProvider.get());
    }
}
