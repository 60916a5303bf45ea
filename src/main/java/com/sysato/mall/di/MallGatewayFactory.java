/*
 * Supplies a ShopStore from AppModule.provideDataSource and fails fast with NullPointerException
 * when that method returns null.
 */
package com.sysato.mall.di;

import com.sysato.mall.core.shop.ShopStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MallGatewayFactory implements Factory<ShopStore> {
  private final AppModule module;

  public MallGatewayFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Only stores the module reference; provideDataSource is not called until get().
   */
  public static MallGatewayFactory create(AppModule module) {
    return new MallGatewayFactory(module);
    
  }

  public static ShopStore provideMallGateway(AppModule instance) {
    return Preconditions
        .checkNotNull(instance.provideDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public ShopStore provideMallGatewayInstance() {
    return Preconditions
        .checkNotNull(module.provideDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Delegates on every call without caching, so the store's lifetime is whatever provideDataSource
   * returns each time.
   */
  @Override public ShopStore get() {
    return provideMallGatewayInstance();
  }
}
