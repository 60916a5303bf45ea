/*
 * Dagger-style members injector for BaseApplication. It holds a provider for UserRepository, and
 * on each injectMembers call it takes one instance from that provider. It stores that instance in
 * the protected coreComponent field, which it can reach because it sits in the same package.
 */
package com.sysato.common.base;

import com.sysato.common.core.UserRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BaseApplicationInjector implements MembersInjector<BaseApplication> {
    private final Provider<UserRepository> userRepositoryProvider;

    public BaseApplicationInjector(Provider<UserRepository> userRepositoryProvider) {

        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<BaseApplication> create(Provider<UserRepository> userRepositoryProvider) {
        return new BaseApplicationInjector(userRepositoryProvider);
    }

    /**
     * Overwrites any repository already set on the instance.
     */
    public static void setCoreComponent(BaseApplication instance, UserRepository userRepository) {
        instance.coreComponent = userRepository;
    }

    @Override
    public void injectMembers(BaseApplication instance) {
        injectApplication(instance);
    }

    public void injectApplication(BaseApplication instance) {
        // Asks the provider each time, so whether instances are shared depends on the provider's
        // scope.
        setCoreComponent(instance, userRepositoryProvider.get());
    }
}
