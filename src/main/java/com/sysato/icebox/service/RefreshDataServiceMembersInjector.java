/*
 * Dagger members injector for RefreshDataService that sets only inherited fields. It sets the user
 * repository and remote control manager through BaseServiceInjector, then the icebox repository
 * through PhoneBaseServiceMembersInjector. RefreshDataService declares no instance fields of its
 * own, so this injector has no per-field setter.
 */
package com.sysato.icebox.service;

import com.sysato.common.base.BaseServiceInjector;
import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.icebox.base.service.PhoneBaseServiceMembersInjector;
import com.sysato.icebox.core.IceboxRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefreshDataServiceMembersInjector implements MembersInjector<RefreshDataService> {
    private final Provider<UserRepository> coreProvider;
    private final Provider<RemoteControlManager> netProvider;
    private final Provider<IceboxRepository> iceboxCoreProvider;

    public RefreshDataServiceMembersInjector(Provider<UserRepository> coreProvider,
                                             Provider<RemoteControlManager> netProvider,
                                             Provider<IceboxRepository> iceboxCoreProvider) {
        this.coreProvider = coreProvider;
        this.netProvider = netProvider;
        this.iceboxCoreProvider = iceboxCoreProvider;
    }

    /**
     * Static factory that builds the same injector as the constructor and returns it typed as the
     * Dagger interface.
     */
    public static MembersInjector<RefreshDataService> create(Provider<UserRepository> coreProvider,
                                                             Provider<RemoteControlManager> netProvider,
                                                             Provider<IceboxRepository> iceboxCoreProvider) {
        return new RefreshDataServiceMembersInjector(coreProvider, netProvider, iceboxCoreProvider);
    }

    @Override
    public void injectMembers(RefreshDataService instance) {
        injectFields(instance);
    }

    public void injectFields(RefreshDataService instance) {
        // Each provider's get() runs once per injection. Base fields are set before the
        // PhoneBaseService core, which RefreshDataService reads as core.
        BaseServiceInjector.setCoreManager(instance, this.coreProvider.get());
        BaseServiceInjector.setNettyClient(instance, this.netProvider.get());
        PhoneBaseServiceMembersInjector.setCore(instance, this.iceboxCoreProvider.get());
    }
}
