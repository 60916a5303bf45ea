/*
 * Dagger-style factory that returns a new BlacklistPresenter from each get call and never reuses
 * an earlier one.
 */
package com.sysato.common.presenter;

import com.sysato.common.core.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlacklistPresenterFactory implements Factory<BlacklistPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public BlacklistPresenterFactory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static BlacklistPresenterFactory create(Provider<UserRepository> userRepositoryProvider) {
    return new BlacklistPresenterFactory(userRepositoryProvider);
  }

  /**
   * Fetches a UserRepository from the provider every time and passes it straight to the presenter
   * constructor, which hands it to BasePresenter.
   */
  public BlacklistPresenter newInstance() {
    return new BlacklistPresenter(userRepositoryProvider.get());
  }

  @Override
  public BlacklistPresenter get() {
    return newInstance();
  }
}
