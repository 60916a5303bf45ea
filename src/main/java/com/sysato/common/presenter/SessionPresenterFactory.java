/*
 * Dagger-style factory that returns a separate SessionPresenter from every get call, each built
 * around a UserRepository from the provider.
 */
package com.sysato.common.presenter;

import com.sysato.common.core.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionPresenterFactory implements Factory<SessionPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SessionPresenterFactory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static SessionPresenterFactory create(Provider<UserRepository> userRepositoryProvider) {
    return new SessionPresenterFactory(userRepositoryProvider);
  }

  /**
   * The provider is called once per presenter, so the repository's lifetime is decided by the
   * provider's scoping, not by this factory.
   */
  public SessionPresenter newInstance() {
    return new SessionPresenter(userRepositoryProvider.get());
  }

  @Override
  public SessionPresenter get() {
    return newInstance();
  }
}
