/*
 * Dagger-style factory that builds a separate PrivacyPresenter on every get call rather than
 * caching one.
 */
package com.sysato.common.presenter;

import com.sysato.common.core.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyPresenterFactory implements Factory<PrivacyPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public PrivacyPresenterFactory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static PrivacyPresenterFactory create(Provider<UserRepository> userRepositoryProvider) {
    return new PrivacyPresenterFactory(userRepositoryProvider);
  }

  /**
   * Pulls a UserRepository from the provider each time and passes it straight to the presenter
   * constructor, which forwards it to BasePresenter.
   */
  public PrivacyPresenter newInstance() {
    return new PrivacyPresenter(userRepositoryProvider.get());
  }

  @Override
  public PrivacyPresenter get() {
    return newInstance();
  }
}
