/*
 * Dagger factory that builds a new SettingsPresenter on every get() call, fetching one value from
 * each of the three stored providers at build time.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.core.MallService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsPresenterFactory implements Factory<SettingsPresenter> {
  /**
   * Providers are stored rather than their values, so each build asks them again; whether that
   * yields a shared object is up to each provider.
   */
  private final Provider<UserRepository> contextProvider;

  private final Provider<MallService> mallProvider;

  private final Provider<RemoteControlManager> nettyProvider;

  public SettingsPresenterFactory(
      Provider<UserRepository> contextProvider,
      Provider<MallService> mallProvider,
      Provider<RemoteControlManager> nettyProvider) {
    this.contextProvider = contextProvider;
    this.mallProvider = mallProvider;
    this.nettyProvider = nettyProvider;
  }

  @Override
  public SettingsPresenter get() {
    return providePresenter();
  }

  /**
   * Static entry point equivalent to the public constructor.
   */
  public static SettingsPresenterFactory create(
      Provider<UserRepository> contextProvider,
      Provider<MallService> mallProvider,
      Provider<RemoteControlManager> nettyProvider) {
    return new SettingsPresenterFactory(contextProvider, mallProvider, nettyProvider);
  }

  /**
   * Providers are read in constructor parameter order: UserRepository, MallService,
   * RemoteControlManager.
   */
  public SettingsPresenter providePresenter() {
    return new SettingsPresenter(contextProvider.get(), mallProvider.get(), nettyProvider.get());
  }
}
