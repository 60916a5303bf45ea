/*
 * Dagger-style factory that creates a distinct WalletPresenter for each get call instead of
 * caching one.
 */
package com.sysato.common.presenter;

import com.sysato.common.core.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletPresenterFactory implements Factory<WalletPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public WalletPresenterFactory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static WalletPresenterFactory create(Provider<UserRepository> userRepositoryProvider) {
    return new WalletPresenterFactory(userRepositoryProvider);
  }

  /**
   * Fetches a UserRepository from the provider each time and passes it straight into the presenter
   * constructor.
   */
  public WalletPresenter newInstance() {
    return new WalletPresenter(userRepositoryProvider.get());
  }

  @Override
  public WalletPresenter get() {
    return newInstance();
  }
}
