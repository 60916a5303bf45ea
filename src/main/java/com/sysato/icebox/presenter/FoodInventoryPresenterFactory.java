/*
 * Builds FoodInventoryPresenter instances for dependency injection, handing the three provided
 * dependencies to the constructor in the order user repository, icebox repository, remote-control
 * manager.
 */
package com.sysato.icebox.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.icebox.core.IceboxRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FoodInventoryPresenterFactory implements Factory<FoodInventoryPresenter> {
  private final Provider<UserRepository> coreProvider;

  private final Provider<IceboxRepository> appProvider;

  private final Provider<RemoteControlManager> netProvider;

  public FoodInventoryPresenterFactory(Provider<UserRepository> coreProvider,
      Provider<IceboxRepository> appProvider,
      Provider<RemoteControlManager> netProvider) {
    this.coreProvider = coreProvider;
    this.appProvider = appProvider;
    this.netProvider = netProvider;
  }

  @Override
  public FoodInventoryPresenter get() {
    // A new presenter is built on every call, with each provider asked anew; any reuse of
    // dependencies comes from the providers.
    return new FoodInventoryPresenter(coreProvider.get(), appProvider.get(), netProvider.get());
  }

  public static FoodInventoryPresenterFactory create(Provider<UserRepository> coreProvider,
      Provider<IceboxRepository> appProvider,
      Provider<RemoteControlManager> netProvider) {
    // Static entry point that does the same as the constructor.
    return new FoodInventoryPresenterFactory(coreProvider, appProvider, netProvider);
  }
}
