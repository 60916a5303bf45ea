/*
 * A Dagger Factory for ProductListPresenter. It holds one Provider per constructor argument and
 * turns them into a presenter whenever get or the create helper's instance is used.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.core.MallService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProductListPresenterFactory implements Factory<ProductListPresenter> {
  private final Provider<UserRepository> commonProvider;

  private final Provider<MallService> coreProvider;

  private final Provider<RemoteControlManager> nettyProvider;

  public ProductListPresenterFactory(
      Provider<UserRepository> commonProvider,
      Provider<MallService> coreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    this.commonProvider = commonProvider;
    this.coreProvider = coreProvider;
    this.nettyProvider = nettyProvider;
  }

  /**
   * A new presenter is constructed on every call, with each provider queried anew; this factory
   * itself caches nothing.
   */
  @Override
  public ProductListPresenter get() {
    return new ProductListPresenter(commonProvider.get(), coreProvider.get(), nettyProvider.get());
  }

  public static ProductListPresenterFactory create(
      Provider<UserRepository> commonProvider,
      Provider<MallService> coreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    return new ProductListPresenterFactory(commonProvider, coreProvider, nettyProvider);
  }
}
