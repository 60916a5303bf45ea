/*
 * Builds LoginPresenter instances for Dagger's dependency graph. The three providers are stored at
 * construction and only read in get, which asks each provider for one value in constructor order
 * and passes them to a new LoginPresenter. The static create method takes the same providers and
 * is an alternative to the constructor.
 */
package com.sysato.icebox.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.icebox.core.IceboxRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<IceboxRepository> iceboxRepositoryProvider;

  private final Provider<RemoteControlManager> remoteControlManagerProvider;

  public LoginPresenter_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<IceboxRepository> iceboxRepositoryProvider,
      Provider<RemoteControlManager> remoteControlManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.iceboxRepositoryProvider = iceboxRepositoryProvider;
    this.remoteControlManagerProvider = remoteControlManagerProvider;
  }

  /**
   * Each call builds a new presenter; whether the dependencies are shared depends on how each
   * provider is scoped.
   */
  @Override
  public LoginPresenter get() {
    return new LoginPresenter(
        userRepositoryProvider.get(),
        iceboxRepositoryProvider.get(),
        remoteControlManagerProvider.get());
  }

  public static LoginPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<IceboxRepository> iceboxRepositoryProvider,
      Provider<RemoteControlManager> remoteControlManagerProvider) {
    return new LoginPresenter_Factory(
        userRepositoryProvider, iceboxRepositoryProvider, remoteControlManagerProvider);
  }
}
