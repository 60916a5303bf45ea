/*
 * Builds ConfirmPresenter objects for dependency injection. It keeps three providers and, on each
 * request, takes one value from each and hands them to the presenter constructor.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.core.MallService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmPresenterFactory implements Factory<ConfirmPresenter> {
  private final Provider<UserRepository> appDataManagerProvider;

  private final Provider<MallService> mallRepositoryProvider;

  private final Provider<RemoteControlManager> socketClientProvider;

  public ConfirmPresenterFactory(
      Provider<UserRepository> appDataManagerProvider,
      Provider<MallService> mallRepositoryProvider,
      Provider<RemoteControlManager> socketClientProvider) {
    this.appDataManagerProvider = appDataManagerProvider;
    this.mallRepositoryProvider = mallRepositoryProvider;
    this.socketClientProvider = socketClientProvider;
  }

  /**
   * Each call builds a new presenter and calls get() once on each provider, in
   * constructor-argument order: user repository, mall service, then remote control manager.
   */
  @Override
  public ConfirmPresenter get() {
    return new ConfirmPresenter(
        appDataManagerProvider.get(), mallRepositoryProvider.get(), socketClientProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It stores the providers without calling any
   * of them.
   */
  public static ConfirmPresenterFactory create(
      Provider<UserRepository> appDataManagerProvider,
      Provider<MallService> mallRepositoryProvider,
      Provider<RemoteControlManager> socketClientProvider) {
    return new ConfirmPresenterFactory(
        appDataManagerProvider, mallRepositoryProvider, socketClientProvider);
  }
}
