/*
 * Dagger members injector that fills an ExpirationRemindService. injectMembers hands off to
 * injectFields, which sets the user repository and remote control manager through
 * BaseServiceInjector, then the icebox repository through PhoneBaseServiceMembersInjector, and
 * finally writes the reminder dialog straight into remindDialog. Each provider's get() is called
 * once per injection, so the service receives whatever instance that provider hands out at that
 * moment.
 */
package com.sysato.icebox.service;

import com.sysato.common.base.BaseServiceInjector;
import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.icebox.base.service.PhoneBaseServiceMembersInjector;
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.util.ExpirationRemindDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpirationRemindServiceMembersInjector implements MembersInjector<ExpirationRemindService> {
    private final Provider<UserRepository> coreProvider;
    private final Provider<RemoteControlManager> netProvider;
    private final Provider<IceboxRepository> iceboxCoreProvider;
    private final Provider<ExpirationRemindDialog> repositoryProvider;

    /**
     * The four providers are stored as given and only read later, when injectFields runs.
     */
    public ExpirationRemindServiceMembersInjector(Provider<UserRepository> coreProvider,
                                                  Provider<RemoteControlManager> netProvider,
                                                  Provider<IceboxRepository> iceboxCoreProvider,
                                                  Provider<ExpirationRemindDialog> repositoryProvider) {
        this.coreProvider = coreProvider;
        this.netProvider = netProvider;
        this.iceboxCoreProvider = iceboxCoreProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Static factory that builds the same injector as the constructor and returns it typed as the
     * Dagger interface.
     */
    public static MembersInjector<ExpirationRemindService> create(Provider<UserRepository> coreProvider,
                                                                  Provider<RemoteControlManager> netProvider,
                                                                  Provider<IceboxRepository> iceboxCoreProvider,
                                                                  Provider<ExpirationRemindDialog> repositoryProvider) {
        return new ExpirationRemindServiceMembersInjector(coreProvider, netProvider, iceboxCoreProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(ExpirationRemindService instance) {
        injectFields(instance);
    }

    public void injectFields(ExpirationRemindService instance) {
        // Base class fields are set first, then the PhoneBaseService field, then this class's own
        // dialog field.
        BaseServiceInjector.setCoreManager(instance, this.coreProvider.get());
        BaseServiceInjector.setNettyClient(instance, this.netProvider.get());
        PhoneBaseServiceMembersInjector.setCore(instance, this.iceboxCoreProvider.get());
        injectRepository(instance, this.repositoryProvider.get());
    }

    /**
     * Static, so the dialog can be set without an injector instance. It assigns the field
     * directly, so remindDialog must be reachable from this package.
     */
    public static void injectRepository(ExpirationRemindService instance, ExpirationRemindDialog repository) {
        instance.remindDialog = repository;
    }
}
