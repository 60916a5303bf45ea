/*
 * Dagger factory that builds a fresh ConfigPresenter on each get call. It holds three providers
 * and resolves each of them only at creation time, so the presenter receives whatever instance the
 * providers return at that moment.
 */
package com.sysato.icebox.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.icebox.core.IceboxRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigPresenterFactory2 implements Factory<ConfigPresenter> {
  private final Provider<UserRepository> coreProvider;

  private final Provider<IceboxRepository> iceboxCoreProvider;

  private final Provider<RemoteControlManager> nettyApiProvider;

  public ConfigPresenterFactory2(
      Provider<UserRepository> coreProvider,
      Provider<IceboxRepository> iceboxCoreProvider,
      Provider<RemoteControlManager> nettyApiProvider) {
    this.coreProvider = coreProvider;
    this.iceboxCoreProvider = iceboxCoreProvider;
    this.nettyApiProvider = nettyApiProvider;
  }

  /**
   * Creates a new presenter on every call; no instance is cached here.
   */
  @Override
  public ConfigPresenter get() {
    return new ConfigPresenter(coreProvider.get(), iceboxCoreProvider.get(), nettyApiProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor with the same providers.
   */
  public static ConfigPresenterFactory2 create(
      Provider<UserRepository> coreProvider,
      Provider<IceboxRepository> iceboxCoreProvider,
      Provider<RemoteControlManager> nettyApiProvider) {
    return new ConfigPresenterFactory2(coreProvider, iceboxCoreProvider, nettyApiProvider);
  }
}
