/*
 * Builds the @ApiRetrofit instance by fetching a Retrofit.Builder and the OkHttpClient from their
 * providers and passing both to NetworkModule.provideApiRetrofit. Each get() repeats the fetch and
 * module call; DaggerAppComponent wraps this in DoubleCheck so getRetrofit and ApiService share
 * one instance. A null from the module fails with NullPointerException, and the static
 * provideRetrofit does the same with ready values.
 */
package com.sysato.common.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitFactory(
      NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance();
  }

  /**
   * The builder is fetched before the client, so the builder provider runs first on each call.
   */
  public Retrofit provideInstance() {
    return Preconditions.checkNotNull(module.provideApiRetrofit(retrofitBuilderProvider.get(), okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitFactory create(
      NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitFactory(module, retrofitBuilderProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(
      NetworkModule module,
      Retrofit.Builder builder,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(module.provideApiRetrofit(builder, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
