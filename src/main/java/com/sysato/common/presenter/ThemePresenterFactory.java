/*
 * Dagger-style factory that returns a fresh ThemePresenter on each get call, built with a
 * UserRepository from the stored provider.
 */
package com.sysato.common.presenter;

import com.sysato.common.core.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemePresenterFactory implements Factory<ThemePresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ThemePresenterFactory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static ThemePresenterFactory create(Provider<UserRepository> userRepositoryProvider) {
    return new ThemePresenterFactory(userRepositoryProvider);
  }

  /**
   * Calls the provider every time, so no repository is held by the factory itself.
   */
  public ThemePresenter newInstance() {
    return new ThemePresenter(userRepositoryProvider.get());
  }

  @Override
  public ThemePresenter get() {
    return newInstance();
  }
}
