/*
 * Dagger factory that builds a new OrderPresenter3 on every get() call, fetching one value from
 * each stored provider at build time, not at factory creation.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.core.MallService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderPresenterFactory3 implements Factory<OrderPresenter3> {
  /**
   * Providers are kept rather than their values, so each build asks them again; what each one
   * returns is up to the provider.
   */
  private final Provider<UserRepository> contextProvider;

  private final Provider<MallService> mallProvider;

  private final Provider<RemoteControlManager> nettyProvider;

  public OrderPresenterFactory3(
      Provider<UserRepository> contextProvider,
      Provider<MallService> mallProvider,
      Provider<RemoteControlManager> nettyProvider) {
    this.contextProvider = contextProvider;
    this.mallProvider = mallProvider;
    this.nettyProvider = nettyProvider;
  }

  @Override
  public OrderPresenter3 get() {
    return providePresenter();
  }

  /**
   * Static entry point equivalent to the public constructor.
   */
  public static OrderPresenterFactory3 create(
      Provider<UserRepository> contextProvider,
      Provider<MallService> mallProvider,
      Provider<RemoteControlManager> nettyProvider) {
    return new OrderPresenterFactory3(contextProvider, mallProvider, nettyProvider);
  }

  /**
   * Providers are read in constructor parameter order: UserRepository, MallService,
   * RemoteControlManager.
   */
  public OrderPresenter3 providePresenter() {
    return new OrderPresenter3(contextProvider.get(), mallProvider.get(), nettyProvider.get());
  }
}
