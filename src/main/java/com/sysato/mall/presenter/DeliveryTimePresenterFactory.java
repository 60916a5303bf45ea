/*
 * Dagger factory that builds a new DeliveryTimePresenter on every get() call, taking one value
 * from each stored provider at build time.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.core.MallService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeliveryTimePresenterFactory implements Factory<DeliveryTimePresenter> {
  /**
   * The providers are kept rather than their values, so each build asks all three again.
   */
  private final Provider<UserRepository> contextProvider;

  private final Provider<MallService> mallProvider;

  private final Provider<RemoteControlManager> nettyProvider;

  public DeliveryTimePresenterFactory(
      Provider<UserRepository> contextProvider,
      Provider<MallService> mallProvider,
      Provider<RemoteControlManager> nettyProvider) {
    this.contextProvider = contextProvider;
    this.mallProvider = mallProvider;
    this.nettyProvider = nettyProvider;
  }

  @Override
  public DeliveryTimePresenter get() {
    return providePresenter();
  }

  /**
   * Static entry point equivalent to the public constructor.
   */
  public static DeliveryTimePresenterFactory create(
      Provider<UserRepository> contextProvider,
      Provider<MallService> mallProvider,
      Provider<RemoteControlManager> nettyProvider) {
    return new DeliveryTimePresenterFactory(contextProvider, mallProvider, nettyProvider);
  }

  /**
   * Providers are read in constructor parameter order, UserRepository then MallService then
   * RemoteControlManager, and the results are passed on unchanged.
   */
  public DeliveryTimePresenter providePresenter() {
    return new DeliveryTimePresenter(
        contextProvider.get(), mallProvider.get(), nettyProvider.get());
  }
}
