/*
 * A Dagger Factory for ProductInfoPresenter. It stores a Provider for each constructor dependency
 * and uses them to assemble a presenter on request.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.core.MallService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProductInfoPresenterFactory implements Factory<ProductInfoPresenter> {
  private final Provider<UserRepository> commonProvider;

  private final Provider<MallService> coreProvider;

  private final Provider<RemoteControlManager> nettyProvider;

  public ProductInfoPresenterFactory(
      Provider<UserRepository> commonProvider,
      Provider<MallService> coreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    this.commonProvider = commonProvider;
    this.coreProvider = coreProvider;
    this.nettyProvider = nettyProvider;
  }

  /**
   * The providers are asked again on each call, so each call returns a new presenter; whether the
   * dependencies are shared depends on their bindings.
   */
  @Override
  public ProductInfoPresenter get() {
    return new ProductInfoPresenter(commonProvider.get(), coreProvider.get(), nettyProvider.get());
  }

  public static ProductInfoPresenterFactory create(
      Provider<UserRepository> commonProvider,
      Provider<MallService> coreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    return new ProductInfoPresenterFactory(commonProvider, coreProvider, nettyProvider);
  }
}
