/*
 * Builds the two Retrofit service interfaces. Each one comes from a differently qualified Retrofit
 * instance, and each is marked @ApplicationScope.
 */
package com.sysato.icebox.di.fragment;

import com.sysato.common.network.qualifier.ApiRetrofit;
import com.sysato.common.network.qualifier.WeatherRetrofit;
import com.sysato.common.network.scope.ApplicationScope;
import com.sysato.icebox.core.http.api.ApiService;
import com.sysato.icebox.core.http.api.WeatherService;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

/**
 * 描述：用于提供Retrofit请求网络的ApiService，{@link Module @Module}
 */
@Module
public class HttpServiceModule {

    @Provides
    @ApplicationScope
    ApiService provideServiceOne(@ApiRetrofit Retrofit retrofit) {
        // Retrofit.create returns a generated implementation of the interface, built from the
        // @ApiRetrofit instance.
        return retrofit.create(ApiService.class);
    }

    @Provides
    @ApplicationScope
    WeatherService provideServiceTwo(@WeatherRetrofit Retrofit retrofit) {
        // The @WeatherRetrofit qualifier selects a separate Retrofit instance from the one used
        // for ApiService.
        return retrofit.create(WeatherService.class);
    }
}
