/*
 * Dagger-style factory in which each get call delegates to newInstance, which builds a separate
 * CachePresenter around a freshly requested UserRepository.
 */
package com.sysato.common.presenter;

import com.sysato.common.core.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CachePresenterFactory implements Factory<CachePresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public CachePresenterFactory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Static entry point that just wraps the provider, so no repository is requested until a
   * presenter is built.
   */
  public static CachePresenterFactory create(Provider<UserRepository> userRepositoryProvider) {
    return new CachePresenterFactory(userRepositoryProvider);
  }

  public CachePresenter newInstance() {
    return new CachePresenter(userRepositoryProvider.get());
  }

  @Override
  public CachePresenter get() {
    return newInstance();
  }
}
