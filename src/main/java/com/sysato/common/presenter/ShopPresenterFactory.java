/*
 * Dagger-style factory in which get forwards to newInstance, producing a new ShopPresenter per
 * call.
 */
package com.sysato.common.presenter;

import com.sysato.common.core.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopPresenterFactory implements Factory<ShopPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ShopPresenterFactory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Only wraps the provider, so the repository is first requested when a presenter is built.
   */
  public static ShopPresenterFactory create(Provider<UserRepository> userRepositoryProvider) {
    return new ShopPresenterFactory(userRepositoryProvider);
  }

  public ShopPresenter newInstance() {
    return new ShopPresenter(userRepositoryProvider.get());
  }

  @Override
  public ShopPresenter get() {
    return newInstance();
  }
}
