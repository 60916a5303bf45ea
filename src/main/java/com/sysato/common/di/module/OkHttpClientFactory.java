/*
 * Builds the OkHttpClient by passing the builder from its provider to
 * NetworkModule.provideOkHttpClient, failing with NullPointerException on null. Each get() fetches
 * the builder and calls the module again; DaggerAppComponent scopes the result so both Retrofit
 * instances get the same client. The static provideOkHttpClient does the same with a builder
 * supplied directly.
 */
package com.sysato.common.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public OkHttpClientFactory(
      NetworkModule module, Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    this.module = module;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance();
  }

  public OkHttpClient provideInstance() {
    return Preconditions.checkNotNull(module.provideOkHttpClient(okHttpBuilderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OkHttpClientFactory create(
      NetworkModule module, Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new OkHttpClientFactory(module, okHttpBuilderProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, OkHttpClient.Builder builder) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
