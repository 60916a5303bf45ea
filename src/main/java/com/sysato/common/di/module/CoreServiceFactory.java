/*
 * Assembles the UserRepository through AppModule.provideCoreService. The instance form holds one
 * Provider per dependency and resolves all three on every get(), while the static form takes
 * values that are already resolved. Either path rejects a null repository with a
 * NullPointerException carrying the fixed message.
 */
package com.sysato.common.di.module;

import com.sysato.common.core.UserRepository;
import com.sysato.common.core.auth.AuthStorage;
import com.sysato.common.core.store.UserInfoStore;
import com.sysato.common.core.api.ApiFacade;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreServiceFactory implements Factory {
    private final AppModule module;
    private final Provider<UserInfoStore> userInfoStoreProvider;
    private final Provider<AuthStorage> authStorageProvider;
    private final Provider<ApiFacade> apiFacadeProvider;

    /**
     * Only stores the module and providers. Nothing is resolved until provideCoreService or get is
     * called.
     */
    public CoreServiceFactory(AppModule module, Provider<UserInfoStore> userInfoStoreProvider, Provider<AuthStorage> authStorageProvider, Provider<ApiFacade> apiFacadeProvider) {
        this.module = module;
        this.userInfoStoreProvider = userInfoStoreProvider;
        this.authStorageProvider = authStorageProvider;
        this.apiFacadeProvider = apiFacadeProvider;
    }

    public static UserRepository provideCoreService(AppModule module, UserInfoStore userInfoStore, AuthStorage authStorage, ApiFacade apiFacade) {
        return Preconditions.checkNotNull(module.provideCoreService(userInfoStore, authStorage, apiFacade), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CoreServiceFactory create(AppModule module, Provider<UserInfoStore> userInfoStoreProvider, Provider<AuthStorage> authStorageProvider, Provider<ApiFacade> apiFacadeProvider) {
        return new CoreServiceFactory(module, userInfoStoreProvider, authStorageProvider, apiFacadeProvider);
    }

    public UserRepository provideCoreService() {
        // Providers are queried left to right, first the user info store, then the auth storage,
        // then the API facade, matching the parameter order of AppModule.provideCoreService. If
        // any provider throws, no repository is built.
        return Preconditions.checkNotNull(this.module.provideCoreService(this.userInfoStoreProvider.get(), this.authStorageProvider.get(), this.apiFacadeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideCoreService();
    }
}
