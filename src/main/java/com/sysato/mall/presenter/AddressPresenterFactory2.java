/*
 * Dagger factory that builds a new AddressPresenter2 from three providers each time it is asked.
 * The constructor and create only store the providers, so every dependency is resolved when get()
 * runs, not when the factory is made.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.core.MallService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AddressPresenterFactory2 implements Factory<AddressPresenter2> {
  private final Provider<UserRepository> coreProvider;

  private final Provider<MallService> mallCoreProvider;

  private final Provider<RemoteControlManager> nettyProvider;

  public AddressPresenterFactory2(
      Provider<UserRepository> coreProvider,
      Provider<MallService> mallCoreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    this.coreProvider = coreProvider;
    this.mallCoreProvider = mallCoreProvider;
    this.nettyProvider = nettyProvider;
  }

  public static AddressPresenterFactory2 create(
      Provider<UserRepository> coreProvider,
      Provider<MallService> mallCoreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    return new AddressPresenterFactory2(coreProvider, mallCoreProvider, nettyProvider);
  }

  /**
   * Calls get() on each provider in constructor order, so whether a dependency is shared or fresh
   * is decided by its provider, not here.
   */
  public AddressPresenter2 newInstance() {
    return new AddressPresenter2(coreProvider.get(), mallCoreProvider.get(), nettyProvider.get());
  }

  /**
   * Delegates to newInstance with no caching, so two calls yield two distinct presenters.
   */
  @Override
  public AddressPresenter2 get() {
    return newInstance();
  }
}
