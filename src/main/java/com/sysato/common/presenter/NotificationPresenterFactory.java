/*
 * Dagger-style factory in which get delegates to newInstance, so each call yields a distinct
 * NotificationPresenter built around a UserRepository from the provider.
 */
package com.sysato.common.presenter;

import com.sysato.common.core.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPresenterFactory implements Factory<NotificationPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public NotificationPresenterFactory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Wraps the given provider without calling it, and the repository is only requested when a
   * presenter is built.
   */
  public static NotificationPresenterFactory create(Provider<UserRepository> userRepositoryProvider) {
    return new NotificationPresenterFactory(userRepositoryProvider);
  }

  public NotificationPresenter newInstance() {
    return new NotificationPresenter(userRepositoryProvider.get());
  }

  @Override
  public NotificationPresenter get() {
    return newInstance();
  }
}
