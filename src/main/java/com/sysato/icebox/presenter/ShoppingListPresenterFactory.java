/*
 * Dagger factory for ShoppingListPresenter. It stores the three dependency providers and, each
 * time get() or newInstance() runs, constructs a new presenter from one value taken from each
 * provider.
 */
package com.sysato.icebox.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.icebox.core.IceboxRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingListPresenterFactory implements Factory<ShoppingListPresenter> {
  private final Provider<UserRepository> coreProvider;

  private final Provider<IceboxRepository> iceboxCoreProvider;

  private final Provider<RemoteControlManager> nettyProvider;

  public ShoppingListPresenterFactory(Provider<UserRepository> coreProvider,
      Provider<IceboxRepository> iceboxCoreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    this.coreProvider = coreProvider;
    this.iceboxCoreProvider = iceboxCoreProvider;
    this.nettyProvider = nettyProvider;
  }

  @Override
  public ShoppingListPresenter get() {
    return newInstance();
  }

  public static ShoppingListPresenterFactory create(Provider<UserRepository> coreProvider,
      Provider<IceboxRepository> iceboxCoreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    return new ShoppingListPresenterFactory(coreProvider, iceboxCoreProvider, nettyProvider);
  }

  /**
   * No presenter is cached, so each call returns a separate instance built from whatever the three
   * providers currently yield.
   */
  public ShoppingListPresenter newInstance() {
    return new ShoppingListPresenter(coreProvider.get(), iceboxCoreProvider.get(), nettyProvider.get());
  }
}
