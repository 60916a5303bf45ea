/*
 * Adapts CoreModule.provideHttpService to Dagger's Factory. get() takes an ApiService and a
 * WeatherService from their providers and passes both to the module, which wraps them in one
 * IceboxApi. A null result throws NullPointerException with the fixed message. The factory keeps
 * no state beyond its module and providers.
 */
package com.sysato.icebox.di.fragment;

import com.sysato.icebox.core.http.IceboxApi;
import com.sysato.icebox.core.http.api.ApiService;
import com.sysato.icebox.core.http.api.WeatherService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModuleProvideHttpServiceFactory implements Factory<IceboxApi> {
  private final CoreModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<WeatherService> weatherServiceProvider;

  public CoreModuleProvideHttpServiceFactory(
      CoreModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<WeatherService> weatherServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.weatherServiceProvider = weatherServiceProvider;
  }

  @Override
  public IceboxApi get() {
    // Both services are resolved on each call, ApiService first.
    return Preconditions.checkNotNull(
        module.provideHttpService(apiServiceProvider.get(), weatherServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CoreModuleProvideHttpServiceFactory create(
      CoreModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<WeatherService> weatherServiceProvider) {
    return new CoreModuleProvideHttpServiceFactory(
        module, apiServiceProvider, weatherServiceProvider);
  }

  /**
   * Static path for already-resolved services. It has the same null check as get().
   */
  public static IceboxApi proxyProvideHttpService(
      CoreModule instance, ApiService apiService, WeatherService weatherService) {
    return Preconditions.checkNotNull(
        instance.provideHttpService(apiService, weatherService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
