/*
 * Dagger-style factory that constructs a new ContactPresenter on every get call from a
 * UserRepository supplied by the stored provider.
 */
package com.sysato.common.presenter;

import com.sysato.common.core.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactPresenterFactory implements Factory<ContactPresenter> {
  /**
   * Kept for the factory's whole lifetime and queried once per presenter built, never at
   * construction.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public ContactPresenterFactory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static ContactPresenterFactory create(Provider<UserRepository> userRepositoryProvider) {
    return new ContactPresenterFactory(userRepositoryProvider);
  }

  public ContactPresenter newInstance() {
    return new ContactPresenter(userRepositoryProvider.get());
  }

  @Override
  public ContactPresenter get() {
    return newInstance();
  }
}
