/*
 * Dagger-style factory that makes a distinct SettingsPresenter for every get call, never reusing
 * one.
 */
package com.sysato.common.presenter;

import com.sysato.common.core.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenterFactory implements Factory<SettingsPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SettingsPresenterFactory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static SettingsPresenterFactory create(Provider<UserRepository> userRepositoryProvider) {
    return new SettingsPresenterFactory(userRepositoryProvider);
  }

  /**
   * Pulls a UserRepository from the provider on each call and passes it directly into the
   * presenter constructor.
   */
  public SettingsPresenter newInstance() {
    return new SettingsPresenter(userRepositoryProvider.get());
  }

  @Override
  public SettingsPresenter get() {
    return newInstance();
  }
}
