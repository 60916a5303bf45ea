/*
 * Produces ApiService by handing the Retrofit from its provider to NetworkModule.provideApiService
 * and failing with a NullPointerException on a null result. get() builds a new value on every
 * call; DaggerAppComponent wraps this factory in DoubleCheck to keep a single instance. The static
 * provideApiService does the same for a caller that already holds a Retrofit.
 */
package com.sysato.common.di.module;

import com.sysato.common.core.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<ApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return provideInstance();
  }

  public ApiService provideInstance() {
    return Preconditions.checkNotNull(module.provideApiService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }

  public static ApiService provideApiService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
