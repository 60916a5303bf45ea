/*
 * Dagger factory for ShoppingListLitePresenter. It keeps three providers and assembles a new
 * presenter from one value of each on every get() or newInstance().
 */
package com.sysato.icebox.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.icebox.core.IceboxRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingListLitePresenterFactory implements Factory<ShoppingListLitePresenter> {
  private final Provider<UserRepository> coreProvider;

  private final Provider<IceboxRepository> iceboxCoreProvider;

  private final Provider<RemoteControlManager> nettyProvider;

  public ShoppingListLitePresenterFactory(Provider<UserRepository> coreProvider,
      Provider<IceboxRepository> iceboxCoreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    this.coreProvider = coreProvider;
    this.iceboxCoreProvider = iceboxCoreProvider;
    this.nettyProvider = nettyProvider;
  }

  @Override
  public ShoppingListLitePresenter get() {
    return newInstance();
  }

  public static ShoppingListLitePresenterFactory create(Provider<UserRepository> coreProvider,
      Provider<IceboxRepository> iceboxCoreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    return new ShoppingListLitePresenterFactory(coreProvider, iceboxCoreProvider, nettyProvider);
  }

  /**
   * Every call creates a separate presenter. The repositories and remote control manager are
   * whatever the providers return on that call.
   */
  public ShoppingListLitePresenter newInstance() {
    return new ShoppingListLitePresenter(coreProvider.get(), iceboxCoreProvider.get(), nettyProvider.get());
  }
}
