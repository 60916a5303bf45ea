/*
 * Dagger factory that builds ShippingAddressPresenter instances from three stored providers.
 * Nothing is resolved at construction; each call to get() asks every provider for a value and
 * passes the three to a new presenter.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.core.MallService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CartPresenterFactory implements Factory<ShippingAddressPresenter> {
  private final Provider<UserRepository> coreProvider;

  private final Provider<MallService> mallCoreProvider;

  private final Provider<RemoteControlManager> nettyProvider;

  public CartPresenterFactory(Provider<UserRepository> coreProvider,
      Provider<MallService> mallCoreProvider, Provider<RemoteControlManager> nettyProvider) {
    this.coreProvider = coreProvider;
    this.mallCoreProvider = mallCoreProvider;
    this.nettyProvider = nettyProvider;
  }

  /**
   * Static entry point that only wraps the given providers; it performs no lookups itself.
   */
  public static CartPresenterFactory create(Provider<UserRepository> coreProvider,
      Provider<MallService> mallCoreProvider, Provider<RemoteControlManager> nettyProvider) {
    return new CartPresenterFactory(coreProvider, mallCoreProvider, nettyProvider);
  }

  /**
   * Resolves the providers in argument order on every call, so scoping of the returned objects
   * belongs to the providers.
   */
  public ShippingAddressPresenter newInstance() {
    return new ShippingAddressPresenter(coreProvider.get(), mallCoreProvider.get(),
        nettyProvider.get());
  }

  /**
   * No memoization: each call returns a new ShippingAddressPresenter.
   */
  @Override
  public ShippingAddressPresenter get() {
    return newInstance();
  }
}
