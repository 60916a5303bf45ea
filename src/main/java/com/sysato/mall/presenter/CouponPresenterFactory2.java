/*
 * A Dagger Factory for CouponPresenter2. It holds one Provider per constructor argument and builds
 * a presenter from them on demand; the static create helper only wraps the constructor.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.core.MallService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CouponPresenterFactory2 implements Factory<CouponPresenter2> {
  private final Provider<UserRepository> commonProvider;

  private final Provider<MallService> coreProvider;

  private final Provider<RemoteControlManager> nettyProvider;

  public CouponPresenterFactory2(
      Provider<UserRepository> commonProvider,
      Provider<MallService> coreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    this.commonProvider = commonProvider;
    this.coreProvider = coreProvider;
    this.nettyProvider = nettyProvider;
  }

  /**
   * Each call asks all three providers again and returns a new presenter. No instance is kept
   * here, so any sharing comes from the providers' own bindings.
   */
  @Override
  public CouponPresenter2 get() {
    return new CouponPresenter2(commonProvider.get(), coreProvider.get(), nettyProvider.get());
  }

  public static CouponPresenterFactory2 create(
      Provider<UserRepository> commonProvider,
      Provider<MallService> coreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    return new CouponPresenterFactory2(commonProvider, coreProvider, nettyProvider);
  }
}
