/*
 * Dagger factory that builds an UploadPresenter, even though its own name says Config. It takes
 * one value from each of three providers and passes them to the constructor in this order: user
 * repository, icebox repository, remote control manager.
 */
package com.sysato.icebox.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.icebox.core.IceboxRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The type parameter is UploadPresenter, so get() and newInstance() both return that type.
 */
public final class ConfigPresenterFactory implements Factory<UploadPresenter> {
  private final Provider<UserRepository> coreProvider;

  private final Provider<IceboxRepository> iceboxCoreProvider;

  private final Provider<RemoteControlManager> nettyProvider;

  public ConfigPresenterFactory(Provider<UserRepository> coreProvider,
      Provider<IceboxRepository> iceboxCoreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    this.coreProvider = coreProvider;
    this.iceboxCoreProvider = iceboxCoreProvider;
    this.nettyProvider = nettyProvider;
  }

  @Override
  public UploadPresenter get() {
    return newInstance();
  }

  public static ConfigPresenterFactory create(Provider<UserRepository> coreProvider,
      Provider<IceboxRepository> iceboxCoreProvider,
      Provider<RemoteControlManager> nettyProvider) {
    return new ConfigPresenterFactory(coreProvider, iceboxCoreProvider, nettyProvider);
  }

  /**
   * Calls get() on all three providers at each invocation and caches nothing, so whether
   * presenters share repositories depends only on how those providers are bound.
   */
  public UploadPresenter newInstance() {
    return new UploadPresenter(coreProvider.get(), iceboxCoreProvider.get(), nettyProvider.get());
  }
}
