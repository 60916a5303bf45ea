/*
 * Factory that turns the Retrofit from its provider into a MallApi through
 * RetrofitModule.provideApiService, throwing NullPointerException if the module returns null. Each
 * get() asks the provider again and creates a fresh proxy; MallComponentImpl wraps this factory in
 * DoubleCheck so the proxy, and the parent Retrofit lookup behind it, happen once.
 */
package com.sysato.mall.di;

import com.sysato.mall.core.network.api.MallApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModuleProvideApiServiceFactory implements Factory<MallApi> {
  private final RetrofitModule retrofitModule;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModuleProvideApiServiceFactory(RetrofitModule retrofitModule,
      Provider<Retrofit> retrofitProvider) {
    this.retrofitModule = retrofitModule;
    this.retrofitProvider = retrofitProvider;
  }

  public static RetrofitModuleProvideApiServiceFactory create(RetrofitModule retrofitModule,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModuleProvideApiServiceFactory(retrofitModule, retrofitProvider);
  }

  /**
   * Static variant for a caller that already holds a Retrofit.
   */
  public static MallApi provideApiService(RetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public MallApi provide() {
    return Preconditions.checkNotNull(retrofitModule.provideApiService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MallApi get() {
    return provide();
  }
}
