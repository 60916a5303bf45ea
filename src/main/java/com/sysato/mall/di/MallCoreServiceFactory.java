/*
 * Supplies a SearchHistoryStore by calling AppModule.provideStore, which takes no dependencies.
 */
package com.sysato.mall.di;

import com.sysato.mall.core.history.SearchHistoryStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MallCoreServiceFactory implements Factory<SearchHistoryStore> {
  private final AppModule module;

  public MallCoreServiceFactory(AppModule module) {
    this.module = module;
  }

  public static MallCoreServiceFactory create(AppModule module) {
    return new MallCoreServiceFactory(module);

  }

  /**
   * Static path for callers that already hold an AppModule; it applies the same null check as the
   * instance path.
   */
  public static SearchHistoryStore provideMallCoreService(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public SearchHistoryStore provideMallCoreServiceInstance() {
    return Preconditions.checkNotNull(module.provideStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call reaches provideStore again, so AppModule decides whether the store is shared.
   */
  @Override public SearchHistoryStore get() {
    return provideMallCoreServiceInstance();
  }
}
