/*
 * Dagger factory whose get builds a FeedbackPresenter from the user repository, icebox repository
 * and remote control manager providers, resolving them at each call so every call yields a new
 * presenter.
 */
package com.sysato.icebox.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.icebox.core.IceboxRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Its type argument is FeedbackPresenter, so whoever binds this factory receives that presenter
 * type.
 */
public final class InitPresenterFactory implements Factory<FeedbackPresenter> {
  private final Provider<UserRepository> coreProvider;

  private final Provider<IceboxRepository> iceboxCoreProvider;

  private final Provider<RemoteControlManager> nettyApiProvider;

  public InitPresenterFactory(
      Provider<UserRepository> coreProvider,
      Provider<IceboxRepository> iceboxCoreProvider,
      Provider<RemoteControlManager> nettyApiProvider) {
    this.coreProvider = coreProvider;
    this.iceboxCoreProvider = iceboxCoreProvider;
    this.nettyApiProvider = nettyApiProvider;
  }

  @Override
  public FeedbackPresenter get() {
    return new FeedbackPresenter(coreProvider.get(), iceboxCoreProvider.get(), nettyApiProvider.get());
  }

  /**
   * Static creator; it stores the providers without calling them.
   */
  public static InitPresenterFactory create(
      Provider<UserRepository> coreProvider,
      Provider<IceboxRepository> iceboxCoreProvider,
      Provider<RemoteControlManager> nettyApiProvider) {
    return new InitPresenterFactory(coreProvider, iceboxCoreProvider, nettyApiProvider);
  }
}
