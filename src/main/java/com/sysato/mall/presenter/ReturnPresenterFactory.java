/*
 * Dagger factory for ReturnPresenter that keeps three providers and builds a new presenter from
 * them on each get(). No dependency is resolved until a presenter is actually requested.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.core.MallService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ReturnPresenterFactory implements Factory<ReturnPresenter> {
  private final Provider<UserRepository> coreProvider;

  private final Provider<MallService> mallCoreProvider;

  private final Provider<RemoteControlManager> nettyProvider;

  public ReturnPresenterFactory(
      Provider<UserRepository> coreProvider,
      Provider<MallService> mallCoreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    this.coreProvider = coreProvider;
    this.mallCoreProvider = mallCoreProvider;
    this.nettyProvider = nettyProvider;
  }

  /**
   * Static helper that wraps the providers in a new factory without resolving them.
   */
  public static ReturnPresenterFactory create(
      Provider<UserRepository> coreProvider,
      Provider<MallService> mallCoreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    return new ReturnPresenterFactory(coreProvider, mallCoreProvider, nettyProvider);
  }

  /**
   * Queries each provider once per call, so scoping of the dependencies is left to the providers.
   */
  public ReturnPresenter newInstance() {
    return new ReturnPresenter(coreProvider.get(), mallCoreProvider.get(), nettyProvider.get());
  }

  /**
   * No caching: every call produces a new ReturnPresenter.
   */
  @Override
  public ReturnPresenter get() {
    return newInstance();
  }
}
