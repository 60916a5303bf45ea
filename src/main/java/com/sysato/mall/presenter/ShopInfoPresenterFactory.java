/*
 * A Dagger Factory for ShopInfoPresenter. It stores one Provider per constructor argument and
 * builds a presenter from them when asked.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.core.MallService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShopInfoPresenterFactory implements Factory<ShopInfoPresenter> {
  private final Provider<UserRepository> commonProvider;

  private final Provider<MallService> coreProvider;

  private final Provider<RemoteControlManager> nettyProvider;

  public ShopInfoPresenterFactory(
      Provider<UserRepository> commonProvider,
      Provider<MallService> coreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    this.commonProvider = commonProvider;
    this.coreProvider = coreProvider;
    this.nettyProvider = nettyProvider;
  }

  /**
   * The providers are queried on every call and a fresh presenter is returned; this class holds no
   * instance of its own.
   */
  @Override
  public ShopInfoPresenter get() {
    return new ShopInfoPresenter(commonProvider.get(), coreProvider.get(), nettyProvider.get());
  }

  public static ShopInfoPresenterFactory create(
      Provider<UserRepository> commonProvider,
      Provider<MallService> coreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    return new ShopInfoPresenterFactory(commonProvider, coreProvider, nettyProvider);
  }
}
