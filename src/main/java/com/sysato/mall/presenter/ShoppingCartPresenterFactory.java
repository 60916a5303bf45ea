/*
 * Dagger factory that builds a new ShoppingCartPresenter on every get() call, fetching one value
 * from each stored provider at build time rather than at factory creation.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.core.MallService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShoppingCartPresenterFactory implements Factory<ShoppingCartPresenter> {
  /**
   * Providers are stored rather than their values, so each build asks all three again; what each
   * one returns is up to the provider.
   */
  private final Provider<UserRepository> contextProvider;

  private final Provider<MallService> mallProvider;

  private final Provider<RemoteControlManager> nettyProvider;

  public ShoppingCartPresenterFactory(
      Provider<UserRepository> contextProvider,
      Provider<MallService> mallProvider,
      Provider<RemoteControlManager> nettyProvider) {
    this.contextProvider = contextProvider;
    this.mallProvider = mallProvider;
    this.nettyProvider = nettyProvider;
  }

  @Override
  public ShoppingCartPresenter get() {
    return providePresenter();
  }

  /**
   * Static entry point equivalent to the public constructor.
   */
  public static ShoppingCartPresenterFactory create(
      Provider<UserRepository> contextProvider,
      Provider<MallService> mallProvider,
      Provider<RemoteControlManager> nettyProvider) {
    return new ShoppingCartPresenterFactory(contextProvider, mallProvider, nettyProvider);
  }

  /**
   * Providers are read in constructor parameter order: UserRepository, MallService,
   * RemoteControlManager.
   */
  public ShoppingCartPresenter providePresenter() {
    return new ShoppingCartPresenter(contextProvider.get(), mallProvider.get(), nettyProvider.get());
  }
}
