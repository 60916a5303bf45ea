/*
 * Dagger-style factory that builds a fresh SetPasswordPresenter on each get call from a
 * UserRepository fetched through the stored provider.
 */
package com.sysato.common.presenter;

import com.sysato.common.core.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPasswordPresenterFactory implements Factory<SetPasswordPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SetPasswordPresenterFactory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static SetPasswordPresenterFactory create(Provider<UserRepository> userRepositoryProvider) {
    return new SetPasswordPresenterFactory(userRepositoryProvider);
  }

  /**
   * Requests the repository every time, so whether instances share it depends on how the provider
   * is scoped.
   */
  public SetPasswordPresenter newInstance() {
    return new SetPasswordPresenter(userRepositoryProvider.get());
  }

  @Override
  public SetPasswordPresenter get() {
    return newInstance();
  }
}
