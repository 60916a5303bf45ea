/*
 * A Dagger Factory for ProductTypePresenter. It keeps one Provider for each of the three
 * dependencies that the presenter's constructor takes.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.core.MallService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProductTypePresenterFactory implements Factory<ProductTypePresenter> {
  private final Provider<UserRepository> commonProvider;

  private final Provider<MallService> coreProvider;

  private final Provider<RemoteControlManager> nettyProvider;

  public ProductTypePresenterFactory(
      Provider<UserRepository> commonProvider,
      Provider<MallService> coreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    this.commonProvider = commonProvider;
    this.coreProvider = coreProvider;
    this.nettyProvider = nettyProvider;
  }

  /**
   * Each call resolves all three providers again and builds a separate presenter; nothing is
   * reused between calls here.
   */
  @Override
  public ProductTypePresenter get() {
    return new ProductTypePresenter(commonProvider.get(), coreProvider.get(), nettyProvider.get());
  }

  public static ProductTypePresenterFactory create(
      Provider<UserRepository> commonProvider,
      Provider<MallService> coreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    return new ProductTypePresenterFactory(commonProvider, coreProvider, nettyProvider);
  }
}
