/*
 * Dagger-style factory that creates a fresh ReminderPresenter whenever get is called, with no
 * caching between calls.
 */
package com.sysato.common.presenter;

import com.sysato.common.core.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReminderPresenterFactory implements Factory<ReminderPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ReminderPresenterFactory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static ReminderPresenterFactory create(Provider<UserRepository> userRepositoryProvider) {
    return new ReminderPresenterFactory(userRepositoryProvider);
  }

  /**
   * Asks the provider for a UserRepository on each call and hands it to the presenter constructor,
   * which passes it on to BasePresenter.
   */
  public ReminderPresenter newInstance() {
    return new ReminderPresenter(userRepositoryProvider.get());
  }

  @Override
  public ReminderPresenter get() {
    return newInstance();
  }
}
