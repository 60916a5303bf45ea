/*
 * Dagger-style factory that builds a new UserInfoPresenter on each get call from a UserRepository
 * supplied by the stored provider.
 */
package com.sysato.common.presenter;

import com.sysato.common.core.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoPresenterFactory implements Factory<UserInfoPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UserInfoPresenterFactory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static UserInfoPresenterFactory create(Provider<UserRepository> userRepositoryProvider) {
    return new UserInfoPresenterFactory(userRepositoryProvider);
  }

  /**
   * Queries the provider on every call, so repository sharing between presenters depends only on
   * the provider's scoping.
   */
  public UserInfoPresenter newInstance() {
    return new UserInfoPresenter(userRepositoryProvider.get());
  }

  @Override
  public UserInfoPresenter get() {
    return newInstance();
  }
}
