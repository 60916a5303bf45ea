/*
 * Dagger factory for RegisterPresenter. It stores the three dependency providers given to create
 * or the constructor, and builds a new presenter from them on every get().
 */
package com.sysato.icebox.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.icebox.core.IceboxRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  private final Provider<UserRepository> coreProvider;

  private final Provider<IceboxRepository> iceboxCoreProvider;

  private final Provider<RemoteControlManager> nettyProvider;

  public RegisterPresenterFactory(Provider<UserRepository> coreProvider,
      Provider<IceboxRepository> iceboxCoreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    this.coreProvider = coreProvider;
    this.iceboxCoreProvider = iceboxCoreProvider;
    this.nettyProvider = nettyProvider;
  }

  @Override
  public RegisterPresenter get() {
    return newInstance();
  }

  public static RegisterPresenterFactory create(Provider<UserRepository> coreProvider,
      Provider<IceboxRepository> iceboxCoreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    return new RegisterPresenterFactory(coreProvider, iceboxCoreProvider, nettyProvider);
  }

  /**
   * Each call resolves all three providers again, so the presenter gets whatever instance each
   * binding yields at that moment. This factory keeps no instance of its own.
   */
  public RegisterPresenter newInstance() {
    return new RegisterPresenter(coreProvider.get(), iceboxCoreProvider.get(), nettyProvider.get());
  }
}
