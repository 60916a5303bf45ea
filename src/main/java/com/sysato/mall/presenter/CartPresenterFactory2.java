/*
 * Dagger factory that builds a new CartPresenter on every get() call, fetching one value from each
 * of the three providers at build time rather than when the factory is created.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.core.MallService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartPresenterFactory2 implements Factory<CartPresenter> {
  /**
   * Providers are stored rather than their values, so each build asks them again; whether that
   * gives a shared or a fresh object is up to each provider.
   */
  private final Provider<UserRepository> contextProvider;

  private final Provider<MallService> mallProvider;

  private final Provider<RemoteControlManager> nettyProvider;

  public CartPresenterFactory2(
      Provider<UserRepository> contextProvider,
      Provider<MallService> mallProvider,
      Provider<RemoteControlManager> nettyProvider) {
    this.contextProvider = contextProvider;
    this.mallProvider = mallProvider;
    this.nettyProvider = nettyProvider;
  }

  @Override
  public CartPresenter get() {
    return providePresenter();
  }

  /**
   * Static entry point equivalent to the public constructor.
   */
  public static CartPresenterFactory2 create(
      Provider<UserRepository> contextProvider,
      Provider<MallService> mallProvider,
      Provider<RemoteControlManager> nettyProvider) {
    return new CartPresenterFactory2(contextProvider, mallProvider, nettyProvider);
  }

  /**
   * Asks the providers in constructor parameter order: UserRepository, MallService,
   * RemoteControlManager.
   */
  public CartPresenter providePresenter() {
    return new CartPresenter(contextProvider.get(), mallProvider.get(), nettyProvider.get());
  }
}
