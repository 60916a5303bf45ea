/*
 * Dagger factory that builds a new ProductListPresenter2 on every get(), taking each dependency
 * from its provider at that moment rather than at construction.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.core.MallService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductListPresenter_Factory implements Factory<ProductListPresenter2> {
  /**
   * The three providers are kept and only queried inside get(), so each presenter gets whatever
   * its providers return at that time.
   */
  private final Provider<UserRepository> commonServiceProvider;

  private final Provider<MallService> mallServiceProvider;

  private final Provider<RemoteControlManager> nettyApiProvider;

  public ProductListPresenter_Factory(
      Provider<UserRepository> commonServiceProvider,
      Provider<MallService> mallServiceProvider,
      Provider<RemoteControlManager> nettyApiProvider) {
    this.commonServiceProvider = commonServiceProvider;
    this.mallServiceProvider = mallServiceProvider;
    this.nettyApiProvider = nettyApiProvider;
  }

  @Override
  public ProductListPresenter2 get() {
    // Arguments follow the presenter constructor's order: user repository, mall service, remote
    // control manager.
    return new ProductListPresenter2(
        commonServiceProvider.get(), mallServiceProvider.get(), nettyApiProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same three providers in the same order.
   */
  public static ProductListPresenter_Factory create(
      Provider<UserRepository> commonServiceProvider,
      Provider<MallService> mallServiceProvider,
      Provider<RemoteControlManager> nettyApiProvider) {
    return new ProductListPresenter_Factory(
        commonServiceProvider, mallServiceProvider, nettyApiProvider);
  }
}
