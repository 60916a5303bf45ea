/*
 * Factory that builds a MallService through AppModule.provideCore from four upstream providers.
 * get() resolves each provider on every call and caches nothing itself, so sharing depends on the
 * providers passed in. MallComponentImpl passes DoubleCheck-wrapped providers and wraps this
 * factory the same way.
 */
package com.sysato.mall.di;

import com.sysato.mall.core.MallService;
import com.sysato.mall.core.history.SearchHistoryStore;
import com.sysato.mall.core.api.MallApi;
import com.sysato.mall.core.shop.ShopStore;
import com.sysato.mall.core.stamp.Stamp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModuleProvideCoreFactory implements Factory<MallService> {
  private final AppModule appModule;

  private final Provider<MallApi> repositoryProvider;

  private final Provider<SearchHistoryStore> storeProvider;

  private final Provider<ShopStore> dataProvider;

  private final Provider<Stamp> adapterProvider;

  public AppModuleProvideCoreFactory(AppModule appModule, Provider<MallApi> repositoryProvider,
      Provider<SearchHistoryStore> storeProvider, Provider<ShopStore> dataProvider,
      Provider<Stamp> adapterProvider) {
    this.appModule = appModule;
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
    this.dataProvider = dataProvider;
    this.adapterProvider = adapterProvider;
  }

  public static AppModuleProvideCoreFactory create(AppModule appModule,
      Provider<MallApi> repositoryProvider, Provider<SearchHistoryStore> storeProvider,
      Provider<ShopStore> dataProvider, Provider<Stamp> adapterProvider) {
    return new AppModuleProvideCoreFactory(appModule, repositoryProvider, storeProvider, dataProvider, adapterProvider);
  }

  /**
   * Static path for callers that already hold the module and all four dependencies; it applies the
   * same null check.
   */
  public static MallService provideCore(AppModule instance, MallApi repository,
      SearchHistoryStore store, ShopStore source, Stamp adapter) {
    return Preconditions.checkNotNull(instance.provideCore(repository, store, source, adapter), "Cannot return null from a non-@Nullable @Provides method");
  }

  public MallService provide() {
    // Java evaluates the arguments left to right, so the repository provider is resolved first and
    // the Stamp provider last; if one throws, the later ones are never asked.
    return Preconditions.checkNotNull(appModule.provideCore(repositoryProvider.get(), storeProvider.get(), dataProvider.get(), adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MallService get() {
    return provide();
  }
}
