/*
 * Dagger factory that builds a new RefundInfoPresenter from three stored providers whenever get()
 * is called. Providers are queried at build time, so this factory holds no dependency instances.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.core.MallService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RefundInfoPresenterFactory implements Factory<RefundInfoPresenter> {
  private final Provider<UserRepository> coreProvider;

  private final Provider<MallService> mallCoreProvider;

  private final Provider<RemoteControlManager> nettyProvider;

  public RefundInfoPresenterFactory(
      Provider<UserRepository> coreProvider,
      Provider<MallService> mallCoreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    this.coreProvider = coreProvider;
    this.mallCoreProvider = mallCoreProvider;
    this.nettyProvider = nettyProvider;
  }

  /**
   * Static wrapper around the constructor; it keeps the providers and performs no lookups.
   */
  public static RefundInfoPresenterFactory create(
      Provider<UserRepository> coreProvider,
      Provider<MallService> mallCoreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    return new RefundInfoPresenterFactory(coreProvider, mallCoreProvider, nettyProvider);
  }

  /**
   * Reads each provider once per call, in the argument order the presenter constructor takes.
   */
  public RefundInfoPresenter newInstance() {
    return new RefundInfoPresenter(coreProvider.get(), mallCoreProvider.get(), nettyProvider.get());
  }

  /**
   * Delegates to newInstance every time, so no presenter is shared between calls.
   */
  @Override
  public RefundInfoPresenter get() {
    return newInstance();
  }
}
