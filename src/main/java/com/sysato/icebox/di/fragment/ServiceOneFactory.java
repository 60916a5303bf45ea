/*
 * Supplies ApiService to Dagger by calling HttpServiceModule.provideServiceOne. Each get() reads a
 * Retrofit from the held provider and rejects a null result. The static proxy takes the module and
 * Retrofit directly, for callers that already have both.
 */
package com.sysato.icebox.di.fragment;

import com.sysato.icebox.core.http.api.ApiService;

import retrofit2.Retrofit;

public final class ServiceOneFactory implements dagger.internal.Factory<ApiService> {
    private final HttpServiceModule module;

    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public ServiceOneFactory(HttpServiceModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ApiService get() {
        // Nothing is stored here, so each call reads the Retrofit provider and asks the module
        // again.
        return provideServiceOne();
    }

    public static ServiceOneFactory create(HttpServiceModule module,
                                           javax.inject.Provider<Retrofit> retrofitProvider) {
        return new ServiceOneFactory(module, retrofitProvider);
    }

    public static ApiService proxyProvideServiceOne(HttpServiceModule instance,
                                                              Retrofit retrofit) {
        ApiService provideServiceOne =
                dagger.internal.Preconditions.checkNotNull(instance.provideServiceOne(retrofit), "Cannot return null from a non-@Nullable @Provides method");
        return provideServiceOne;
    }

    public ApiService provideServiceOne() {
        ApiService instance =
                dagger.internal.Preconditions.checkNotNull(module.provideServiceOne(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
