/*
 * Dagger factory that creates PageStatePresenter instances. It resolves each of its three
 * providers inside get() and passes the results to the constructor in order.
 */
package com.sysato.icebox.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.icebox.core.IceboxRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PageStatePresenterFactory implements Factory<PageStatePresenter> {
  /**
   * Providers are stored unresolved, so construction of the factory fetches nothing.
   */
  private final Provider<UserRepository> coreProvider;

  private final Provider<IceboxRepository> iceboxCoreProvider;

  private final Provider<RemoteControlManager> nettyProvider;

  public PageStatePresenterFactory(
      Provider<UserRepository> coreProvider,
      Provider<IceboxRepository> iceboxCoreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    this.coreProvider = coreProvider;
    this.iceboxCoreProvider = iceboxCoreProvider;
    this.nettyProvider = nettyProvider;
  }

  /**
   * Builds a distinct presenter on each call from whatever the providers hand back.
   */
  @Override
  public PageStatePresenter get() {
    return new PageStatePresenter(coreProvider.get(), iceboxCoreProvider.get(), nettyProvider.get());
  }

  /**
   * Static factory method equivalent to calling the constructor.
   */
  public static PageStatePresenterFactory create(
      Provider<UserRepository> coreProvider,
      Provider<IceboxRepository> iceboxCoreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    return new PageStatePresenterFactory(coreProvider, iceboxCoreProvider, nettyProvider);
  }
}
