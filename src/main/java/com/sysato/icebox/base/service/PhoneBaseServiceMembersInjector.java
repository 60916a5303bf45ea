/*
 * Fills the injectable fields of a PhoneBaseService in two steps. It first sets the two members
 * inherited from BaseService through BaseServiceInjector, then sets the core repository through
 * setCore. Each injection calls get() once on each of the three Providers. create and the
 * constructor produce the same injector.
 */
package com.sysato.icebox.base.service;

import com.sysato.common.base.BaseServiceInjector;
import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.icebox.core.IceboxRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneBaseServiceMembersInjector
        implements MembersInjector<PhoneBaseService> {
    private final Provider<UserRepository> commonCoreProvider;

    private final Provider<RemoteControlManager> nettyServiceProvider;

    private final Provider<IceboxRepository> iceboxProvider;

    public PhoneBaseServiceMembersInjector(
            Provider<UserRepository> commonCoreProvider,
            Provider<RemoteControlManager> nettyServiceProvider,
            Provider<IceboxRepository> iceboxProvider) {

        this.commonCoreProvider = commonCoreProvider;
        this.nettyServiceProvider = nettyServiceProvider;
        this.iceboxProvider = iceboxProvider;
    }

    public static MembersInjector<PhoneBaseService> create(
            Provider<UserRepository> commonCoreProvider,
            Provider<RemoteControlManager> nettyServiceProvider,
            Provider<IceboxRepository> iceboxProvider) {

        return new PhoneBaseServiceMembersInjector(
                                                       commonCoreProvider,
                                                       nettyServiceProvider,
                                                       iceboxProvider);
    }

    @Override
    public void injectMembers(PhoneBaseService instance) {
        inject(instance);
    }

    /**
     * Static, so it can be used without an injector instance. It writes the protected field
     * directly, which works because this class is in the same package as PhoneBaseService.
     */
    public static void setCore (PhoneBaseService instance, IceboxRepository icebox) {
        instance.core = icebox;
    }

    /**
     * Superclass members are set before the subclass field. injectMembers delegates here, so both
     * entry points inject identically.
     */
    public void inject(PhoneBaseService instance) {
        BaseServiceInjector.setCoreManager(instance, commonCoreProvider.get());
        BaseServiceInjector.setNettyClient(instance, nettyServiceProvider.get());

        setCore(instance, iceboxProvider.get());
    }

}
