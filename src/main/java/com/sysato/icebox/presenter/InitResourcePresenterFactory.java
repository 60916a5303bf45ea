/*
 * Dagger factory for InitResourcePresenter: it stores three providers and on each get resolves
 * them and constructs a new presenter, so no presenter is shared between calls.
 */
package com.sysato.icebox.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.icebox.core.IceboxRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitResourcePresenterFactory implements Factory<InitResourcePresenter> {
  private final Provider<UserRepository> coreProvider;

  private final Provider<IceboxRepository> iceboxCoreProvider;

  private final Provider<RemoteControlManager> nettyApiProvider;

  public InitResourcePresenterFactory(
      Provider<UserRepository> coreProvider,
      Provider<IceboxRepository> iceboxCoreProvider,
      Provider<RemoteControlManager> nettyApiProvider) {
    this.coreProvider = coreProvider;
    this.iceboxCoreProvider = iceboxCoreProvider;
    this.nettyApiProvider = nettyApiProvider;
  }

  /**
   * Provider order matches the presenter constructor: user repository, icebox repository, remote
   * control manager.
   */
  @Override
  public InitResourcePresenter get() {
    return new InitResourcePresenter(coreProvider.get(), iceboxCoreProvider.get(), nettyApiProvider.get());
  }

  /**
   * Static creator matching the constructor, resolving nothing until get.
   */
  public static InitResourcePresenterFactory create(
      Provider<UserRepository> coreProvider,
      Provider<IceboxRepository> iceboxCoreProvider,
      Provider<RemoteControlManager> nettyApiProvider) {
    return new InitResourcePresenterFactory(coreProvider, iceboxCoreProvider, nettyApiProvider);
  }
}
