/*
 * Adapts CoreModule.provideCacheStore to Dagger's Factory interface. get() resolves a
 * LocalDataSource and a UserInfoStore from its providers and passes them to the module method. A
 * null result is rejected with a NullPointerException carrying the message shown. The factory
 * keeps no result of its own, so every get() calls the module method again. proxyProvideCacheStore
 * applies the same null check to arguments already in hand.
 */
package com.sysato.icebox.di.fragment;

import com.sysato.common.core.store.UserInfoStore;
import com.sysato.icebox.core.classify.FoodClassifyRepository;
import com.sysato.icebox.core.data2.LocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModuleProvideCacheStoreFactory implements Factory<FoodClassifyRepository> {
  private final CoreModule module;

  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<UserInfoStore> userInfoStoreProvider;

  public CoreModuleProvideCacheStoreFactory(
      CoreModule module,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<UserInfoStore> userInfoStoreProvider) {
    this.module = module;
    this.localDataSourceProvider = localDataSourceProvider;
    this.userInfoStoreProvider = userInfoStoreProvider;
  }

  @Override
  public FoodClassifyRepository get() {
    // Both providers are asked anew on each call, local source first, then user store.
    return Preconditions.checkNotNull(
        module.provideCacheStore(localDataSourceProvider.get(), userInfoStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CoreModuleProvideCacheStoreFactory create(
      CoreModule module,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<UserInfoStore> userInfoStoreProvider) {
    return new CoreModuleProvideCacheStoreFactory(
        module, localDataSourceProvider, userInfoStoreProvider);
  }

  /**
   * For callers that already hold the dependencies. It skips the providers but keeps the null
   * check.
   */
  public static FoodClassifyRepository proxyProvideCacheStore(
      CoreModule instance, LocalDataSource localDataSource, UserInfoStore userInfoStore) {
    return Preconditions.checkNotNull(
        instance.provideCacheStore(localDataSource, userInfoStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
