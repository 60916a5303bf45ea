/*
 * Dagger factory for UserGroupPresenter. It holds three providers and, on each get() call,
 * resolves them and passes them to the presenter constructor in order.
 */
package com.sysato.icebox.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.icebox.core.IceboxRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserGroupPresenterFactory implements Factory<UserGroupPresenter> {
  /**
   * Held as providers so that each dependency is requested only when a presenter is built.
   */
  private final Provider<UserRepository> coreProvider;

  private final Provider<IceboxRepository> iceboxCoreProvider;

  private final Provider<RemoteControlManager> nettyProvider;

  public UserGroupPresenterFactory(
      Provider<UserRepository> coreProvider,
      Provider<IceboxRepository> iceboxCoreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    this.coreProvider = coreProvider;
    this.iceboxCoreProvider = iceboxCoreProvider;
    this.nettyProvider = nettyProvider;
  }

  /**
   * Each invocation returns a new UserGroupPresenter with its own subscriptions.
   */
  @Override
  public UserGroupPresenter get() {
    return new UserGroupPresenter(
        coreProvider.get(), iceboxCoreProvider.get(), nettyProvider.get());
  }

  /**
   * Static creation path that mirrors the constructor exactly.
   */
  public static UserGroupPresenterFactory create(
      Provider<UserRepository> coreProvider,
      Provider<IceboxRepository> iceboxCoreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    return new UserGroupPresenterFactory(coreProvider, iceboxCoreProvider, nettyProvider);
  }
}
