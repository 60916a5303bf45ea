/*
 * Dagger factory that builds a new CouponPresenter on every get() call, taking one value from each
 * stored provider at that moment rather than at factory creation.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.core.MallService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CouponPresenterFactory implements Factory<CouponPresenter> {
  /**
   * Providers are kept so that each build can ask them again; what each one returns is up to the
   * provider.
   */
  private final Provider<UserRepository> contextProvider;

  private final Provider<MallService> mallProvider;

  private final Provider<RemoteControlManager> nettyProvider;

  public CouponPresenterFactory(
      Provider<UserRepository> contextProvider,
      Provider<MallService> mallProvider,
      Provider<RemoteControlManager> nettyProvider) {
    this.contextProvider = contextProvider;
    this.mallProvider = mallProvider;
    this.nettyProvider = nettyProvider;
  }

  @Override
  public CouponPresenter get() {
    return providePresenter();
  }

  /**
   * Static entry point equivalent to the public constructor.
   */
  public static CouponPresenterFactory create(
      Provider<UserRepository> contextProvider,
      Provider<MallService> mallProvider,
      Provider<RemoteControlManager> nettyProvider) {
    return new CouponPresenterFactory(contextProvider, mallProvider, nettyProvider);
  }

  /**
   * Providers are read in constructor parameter order: UserRepository, MallService,
   * RemoteControlManager.
   */
  public CouponPresenter providePresenter() {
    return new CouponPresenter(contextProvider.get(), mallProvider.get(), nettyProvider.get());
  }
}
