/*
 * Dagger-style factory that builds a fresh AccountBindPresenter on each get call, pulling a
 * UserRepository from the stored provider every time.
 */
package com.sysato.common.presenter;

import com.sysato.common.core.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountBindPresenterFactory implements Factory<AccountBindPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public AccountBindPresenterFactory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static AccountBindPresenterFactory create(Provider<UserRepository> userRepositoryProvider) {
    return new AccountBindPresenterFactory(userRepositoryProvider);
  }

  /**
   * The provider is queried on every call, so whether presenters share a repository depends only
   * on how that provider is scoped.
   */
  public AccountBindPresenter newInstance() {
    return new AccountBindPresenter(userRepositoryProvider.get());
  }

  @Override
  public AccountBindPresenter get() {
    return newInstance();
  }
}
