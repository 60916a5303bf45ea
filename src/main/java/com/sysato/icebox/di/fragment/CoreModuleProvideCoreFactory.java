/*
 * Adapts CoreModule.provideCore to Dagger's Factory. get() pulls the API, local data source,
 * settings store and classify repository from four providers, in that order, and hands them to the
 * module method. Any of those providers may itself trigger building its own dependencies. A null
 * repository is rejected with NullPointerException. The factory stores nothing, so each get()
 * calls provideCore again.
 */
package com.sysato.icebox.di.fragment;

import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.core.classify.FoodClassifyRepository;
import com.sysato.icebox.core.data2.LocalDataSource;
import com.sysato.icebox.core.food.SettingsStore;
import com.sysato.icebox.core.http.IceboxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModuleProvideCoreFactory implements Factory<IceboxRepository> {
  private final CoreModule module;

  private final Provider<IceboxApi> apiProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<SettingsStore> settingsStoreProvider;

  private final Provider<FoodClassifyRepository> fofProvider;

  public CoreModuleProvideCoreFactory(
      CoreModule module,
      Provider<IceboxApi> apiProvider,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<SettingsStore> settingsStoreProvider,
      Provider<FoodClassifyRepository> fofProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.fofProvider = fofProvider;
  }

  @Override
  public IceboxRepository get() {
    // The argument order here must match provideCore's parameters. Providers are queried left to
    // right on every call.
    return Preconditions.checkNotNull(
        module.provideCore(
            apiProvider.get(),
            localDataSourceProvider.get(),
            settingsStoreProvider.get(),
            fofProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CoreModuleProvideCoreFactory create(
      CoreModule module,
      Provider<IceboxApi> apiProvider,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<SettingsStore> settingsStoreProvider,
      Provider<FoodClassifyRepository> fofProvider) {
    return new CoreModuleProvideCoreFactory(
        module, apiProvider, localDataSourceProvider, settingsStoreProvider, fofProvider);
  }

  /**
   * Same null check as get(), but for arguments the caller already resolved. No providers are
   * involved.
   */
  public static IceboxRepository proxyProvideCore(
      CoreModule instance,
      IceboxApi api,
      LocalDataSource localDataSource,
      SettingsStore settingsStore,
      FoodClassifyRepository fof) {
    return Preconditions.checkNotNull(
        instance.provideCore(api, localDataSource, settingsStore, fof),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
