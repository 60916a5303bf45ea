/*
 * Dagger-style factory whose get builds a new ReportPresenter each time, using a UserRepository
 * supplied by the stored provider.
 */
package com.sysato.common.presenter;

import com.sysato.common.core.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportPresenterFactory implements Factory<ReportPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ReportPresenterFactory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Static creator that only stores the provider, so no repository or presenter exists until get
   * or newInstance is called.
   */
  public static ReportPresenterFactory create(Provider<UserRepository> userRepositoryProvider) {
    return new ReportPresenterFactory(userRepositoryProvider);
  }

  public ReportPresenter newInstance() {
    return new ReportPresenter(userRepositoryProvider.get());
  }

  @Override
  public ReportPresenter get() {
    return newInstance();
  }
}
