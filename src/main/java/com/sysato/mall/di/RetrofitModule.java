/*
 * Turns the @ApiRetrofit Retrofit instance into an implementation of the MallApi interface, kept
 * once per MallScope component.
 */
package com.sysato.mall.di;

import com.sysato.common.network.qualifier.ApiRetrofit;
import com.sysato.mall.core.network.api.MallApi;
import com.sysato.mall.injection.scope.MallScope;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class RetrofitModule {
  @Provides
  @MallScope
  MallApi provideApiService(@ApiRetrofit Retrofit retrofit) {
    // Retrofit returns a proxy whose methods run the HTTP calls declared on MallApi.
    return retrofit.create(MallApi.class);
  }
}
