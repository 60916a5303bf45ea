/*
 * Supplies WeatherService to Dagger through HttpServiceModule.provideServiceTwo. On each get() it
 * takes a Retrofit from the stored provider, lets the module build the service and fails on null.
 * The static proxy does the same with a module and Retrofit passed in by the caller.
 */
package com.sysato.icebox.di.fragment;

import com.sysato.icebox.core.http.api.WeatherService;

import retrofit2.Retrofit;

public final class ServiceTwoFactory implements dagger.internal.Factory<WeatherService> {
    private final HttpServiceModule module;

    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public ServiceTwoFactory(HttpServiceModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public WeatherService get() {
        // No instance is kept here, so every call goes back to the module with a fresh provider
        // read.
        return provideServiceTwo();
    }

    public static ServiceTwoFactory create(HttpServiceModule module,
                                           javax.inject.Provider<Retrofit> retrofitProvider) {
        return new ServiceTwoFactory(module, retrofitProvider);
    }

    public static WeatherService proxyProvideServiceTwo(HttpServiceModule instance,
                                                                           Retrofit retrofit) {
        WeatherService provideServiceTwo =
                dagger.internal.Preconditions.checkNotNull(instance.provideServiceTwo(retrofit), "Cannot return null from a non-@Nullable @Provides method");
        return provideServiceTwo;
    }

    public WeatherService provideServiceTwo() {
        WeatherService instance =
                dagger.internal.Preconditions.checkNotNull(module.provideServiceTwo(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
