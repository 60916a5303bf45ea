/*
 * Dagger factory for OrderPresenter2 that stores three providers and builds a new presenter from
 * them on every get(). Dependencies are looked up at build time, not when the factory is created.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.core.MallService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OrderPresenterFactory2 implements Factory<OrderPresenter2> {
  private final Provider<UserRepository> coreProvider;

  private final Provider<MallService> mallCoreProvider;

  private final Provider<RemoteControlManager> nettyProvider;

  public OrderPresenterFactory2(
      Provider<UserRepository> coreProvider,
      Provider<MallService> mallCoreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    this.coreProvider = coreProvider;
    this.mallCoreProvider = mallCoreProvider;
    this.nettyProvider = nettyProvider;
  }

  /**
   * Static constructor wrapper; it only keeps the providers and resolves nothing.
   */
  public static OrderPresenterFactory2 create(
      Provider<UserRepository> coreProvider,
      Provider<MallService> mallCoreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    return new OrderPresenterFactory2(coreProvider, mallCoreProvider, nettyProvider);
  }

  /**
   * Each provider is queried once per call, in the order the presenter constructor expects.
   */
  public OrderPresenter2 newInstance() {
    return new OrderPresenter2(coreProvider.get(), mallCoreProvider.get(), nettyProvider.get());
  }

  /**
   * Delegates straight to newInstance, so no instance is cached or reused.
   */
  @Override
  public OrderPresenter2 get() {
    return newInstance();
  }
}
