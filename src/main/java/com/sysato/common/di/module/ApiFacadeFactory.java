/*
 * Produces the ApiFacade by calling AppModule.provideApiFacade with an ApiService. The instance
 * form fetches that service from its Provider on every get(), while the static form takes a
 * service the caller has already resolved. Both forms throw if the module returns null.
 */
package com.sysato.common.di.module;

import com.sysato.common.core.api.ApiFacade;
import com.sysato.common.core.api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiFacadeFactory implements Factory {
    private final AppModule module;
    private final Provider<ApiService> apiServiceProvider;

    public ApiFacadeFactory(AppModule module, Provider<ApiService> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static ApiFacade provideApiFacade(AppModule module, ApiService apiService) {
        return Preconditions.checkNotNull(module.provideApiFacade(apiService), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiFacadeFactory create(AppModule module, Provider<ApiService> apiServiceProvider) {
        return new ApiFacadeFactory(module, apiServiceProvider);
    }

    /**
     * Each call pulls a new ApiService from the Provider and asks the module again, because this
     * class keeps no cached facade.
     */
    public ApiFacade provideApiFacade() {
        return Preconditions.checkNotNull(this.module.provideApiFacade(this.apiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideApiFacade();
    }
}
