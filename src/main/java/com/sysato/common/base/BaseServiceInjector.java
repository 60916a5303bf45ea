/*
 * Members injector for BaseService. It holds providers for the user repository and the
 * remote-control client. On injectMembers it pulls one instance from each provider and writes them
 * into the service's protected fields, which it can reach from the same package. The static create
 * and setters do the same work without an injector instance.
 */
package com.sysato.common.base;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BaseServiceInjector implements MembersInjector<BaseService> {
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<RemoteControlManager> nettyClientProvider;

    public BaseServiceInjector(Provider<UserRepository> userRepositoryProvider, Provider<RemoteControlManager> nettyClientProvider
    ) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.nettyClientProvider = nettyClientProvider;
    }

    public static MembersInjector<BaseService> create(Provider<UserRepository> userRepositoryProvider, Provider<RemoteControlManager> nettyClientProvider
    ) {
        return new BaseServiceInjector(userRepositoryProvider, nettyClientProvider);

    }

    public static void setCoreManager(BaseService instance, UserRepository userRepository) {
        instance.coreManager = userRepository;
    }

    public static void setNettyClient(BaseService instance, RemoteControlManager remoteControlManager) {
        instance.nettyClient = remoteControlManager;
    }

    @Override
    public void injectMembers(BaseService instance) {
        injectService(instance);
    }

    /**
     * Each call asks both providers anew, so whether services share instances depends on the
     * providers' scope. A failing provider leaves the fields set before it in place.
     */
    public void injectService(BaseService instance) {
        setCoreManager(instance, userRepositoryProvider.get());
        setNettyClient(instance, nettyClientProvider.get());
    }
}
