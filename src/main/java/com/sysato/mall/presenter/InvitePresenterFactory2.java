/*
 * Dagger factory that builds a new InvitePresenter2 on every get() call, taking one value from
 * each stored provider when the presenter is built.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.core.MallService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InvitePresenterFactory2 implements Factory<InvitePresenter2> {
  /**
   * Providers are stored rather than their values, so each build asks all three again.
   */
  private final Provider<UserRepository> contextProvider;

  private final Provider<MallService> mallProvider;

  private final Provider<RemoteControlManager> nettyProvider;

  public InvitePresenterFactory2(
      Provider<UserRepository> contextProvider,
      Provider<MallService> mallProvider,
      Provider<RemoteControlManager> nettyProvider) {
    this.contextProvider = contextProvider;
    this.mallProvider = mallProvider;
    this.nettyProvider = nettyProvider;
  }

  @Override
  public InvitePresenter2 get() {
    return providePresenter();
  }

  /**
   * Static entry point equivalent to the public constructor.
   */
  public static InvitePresenterFactory2 create(
      Provider<UserRepository> contextProvider,
      Provider<MallService> mallProvider,
      Provider<RemoteControlManager> nettyProvider) {
    return new InvitePresenterFactory2(contextProvider, mallProvider, nettyProvider);
  }

  /**
   * Providers are read in constructor parameter order: UserRepository, MallService,
   * RemoteControlManager.
   */
  public InvitePresenter2 providePresenter() {
    return new InvitePresenter2(contextProvider.get(), mallProvider.get(), nettyProvider.get());
  }
}
