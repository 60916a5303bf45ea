/*
 * A Dagger Factory for MerchantOrderPresenter. It keeps one Provider for each of the three
 * constructor dependencies and combines them whenever a presenter is requested.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.mall.core.MallService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MerchantOrderPresenterFactory implements Factory<MerchantOrderPresenter> {
  private final Provider<UserRepository> commonProvider;

  private final Provider<MallService> coreProvider;

  private final Provider<RemoteControlManager> nettyProvider;

  public MerchantOrderPresenterFactory(
      Provider<UserRepository> commonProvider,
      Provider<MallService> coreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    this.commonProvider = commonProvider;
    this.coreProvider = coreProvider;
    this.nettyProvider = nettyProvider;
  }

  /**
   * Every call queries the three providers in constructor order and builds a fresh presenter; no
   * instance is cached here.
   */
  @Override
  public MerchantOrderPresenter get() {
    return new MerchantOrderPresenter(commonProvider.get(), coreProvider.get(), nettyProvider.get());
  }

  public static MerchantOrderPresenterFactory create(
      Provider<UserRepository> commonProvider,
      Provider<MallService> coreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    return new MerchantOrderPresenterFactory(commonProvider, coreProvider, nettyProvider);
  }
}
