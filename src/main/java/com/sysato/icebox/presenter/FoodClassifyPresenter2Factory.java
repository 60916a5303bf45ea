/*
 * Dagger factory for FoodClassifyPresenter2. It stores three providers and, on each get() call,
 * asks each for an instance and passes them to the presenter constructor in order.
 */
package com.sysato.icebox.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.icebox.core.IceboxRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FoodClassifyPresenter2Factory implements Factory<FoodClassifyPresenter2> {
  /**
   * Stored as providers rather than instances, so resolution waits until get().
   */
  private final Provider<UserRepository> coreProvider;

  private final Provider<IceboxRepository> iceboxCoreProvider;

  private final Provider<RemoteControlManager> nettyProvider;

  public FoodClassifyPresenter2Factory(Provider<UserRepository> coreProvider,
      Provider<IceboxRepository> iceboxCoreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    this.coreProvider = coreProvider;
    this.iceboxCoreProvider = iceboxCoreProvider;
    this.nettyProvider = nettyProvider;
  }

  /**
   * Yields a new FoodClassifyPresenter2 per call, never a cached one.
   */
  @Override
  public FoodClassifyPresenter2 get() {
    return new FoodClassifyPresenter2(coreProvider.get(), iceboxCoreProvider.get(),
        nettyProvider.get());
  }

  /**
   * Returns a new factory built from the same three providers.
   */
  public static FoodClassifyPresenter2Factory create(Provider<UserRepository> coreProvider,
      Provider<IceboxRepository> iceboxCoreProvider, Provider<RemoteControlManager> nettyProvider) {
    return new FoodClassifyPresenter2Factory(coreProvider, iceboxCoreProvider, nettyProvider);
  }
}
