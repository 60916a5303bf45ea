/*
 * Dagger factory for FoodClassifyPresenter. It holds three providers and, on each request, builds
 * a new presenter from one fresh value taken from each provider.
 */
package com.sysato.icebox.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.icebox.core.IceboxRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FoodClassifyPresenterFactory implements Factory<FoodClassifyPresenter> {
  private final Provider<UserRepository> coreProvider;

  private final Provider<IceboxRepository> iceboxCoreProvider;

  private final Provider<RemoteControlManager> nettyProvider;

  public FoodClassifyPresenterFactory(Provider<UserRepository> coreProvider,
      Provider<IceboxRepository> iceboxCoreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    this.coreProvider = coreProvider;
    this.iceboxCoreProvider = iceboxCoreProvider;
    this.nettyProvider = nettyProvider;
  }

  @Override
  public FoodClassifyPresenter get() {
    return newInstance();
  }

  public static FoodClassifyPresenterFactory create(Provider<UserRepository> coreProvider,
      Provider<IceboxRepository> iceboxCoreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    return new FoodClassifyPresenterFactory(coreProvider, iceboxCoreProvider, nettyProvider);
  }

  /**
   * Each call pulls from all three providers and constructs a new presenter. Two calls give two
   * separate presenter instances, since nothing is stored in this factory.
   */
  public FoodClassifyPresenter newInstance() {
    return new FoodClassifyPresenter(coreProvider.get(), iceboxCoreProvider.get(), nettyProvider.get());
  }
}
