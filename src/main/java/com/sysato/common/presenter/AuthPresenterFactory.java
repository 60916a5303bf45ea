/*
 * Dagger-style factory producing a new AuthPresenter for every get call, each built with a
 * UserRepository fetched from the stored provider.
 */
package com.sysato.common.presenter;

import com.sysato.common.core.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthPresenterFactory implements Factory<AuthPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public AuthPresenterFactory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Only wraps the provider, and nothing is resolved until get or newInstance runs.
   */
  public static AuthPresenterFactory create(Provider<UserRepository> userRepositoryProvider) {
    return new AuthPresenterFactory(userRepositoryProvider);
  }

  public AuthPresenter newInstance() {
    return new AuthPresenter(userRepositoryProvider.get());
  }

  @Override
  public AuthPresenter get() {
    return newInstance();
  }
}
