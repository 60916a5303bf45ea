/*
 * Dagger factory for ResetPasswordPresenter. It keeps the user repository, icebox repository and
 * remote control manager providers, and builds a new presenter from one value of each whenever
 * get() or newInstance() runs.
 */
package com.sysato.icebox.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.icebox.core.IceboxRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordPresenterFactory implements Factory<ResetPasswordPresenter> {
  private final Provider<UserRepository> coreProvider;

  private final Provider<IceboxRepository> iceboxCoreProvider;

  private final Provider<RemoteControlManager> nettyProvider;

  public ResetPasswordPresenterFactory(Provider<UserRepository> coreProvider,
      Provider<IceboxRepository> iceboxCoreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    this.coreProvider = coreProvider;
    this.iceboxCoreProvider = iceboxCoreProvider;
    this.nettyProvider = nettyProvider;
  }

  @Override
  public ResetPasswordPresenter get() {
    return newInstance();
  }

  public static ResetPasswordPresenterFactory create(Provider<UserRepository> coreProvider,
      Provider<IceboxRepository> iceboxCoreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    return new ResetPasswordPresenterFactory(coreProvider, iceboxCoreProvider, nettyProvider);
  }

  /**
   * No caching: every call constructs another presenter, and the three dependencies are resolved
   * from their providers at that moment.
   */
  public ResetPasswordPresenter newInstance() {
    return new ResetPasswordPresenter(coreProvider.get(), iceboxCoreProvider.get(), nettyProvider.get());
  }
}
