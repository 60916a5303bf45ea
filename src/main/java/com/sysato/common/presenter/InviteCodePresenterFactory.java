/*
 * Dagger-style factory that makes a new InviteCodePresenter for each get call, each with a
 * UserRepository taken from the stored provider.
 */
package com.sysato.common.presenter;

import com.sysato.common.core.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteCodePresenterFactory implements Factory<InviteCodePresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public InviteCodePresenterFactory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static InviteCodePresenterFactory create(Provider<UserRepository> userRepositoryProvider) {
    return new InviteCodePresenterFactory(userRepositoryProvider);
  }

  /**
   * The repository is requested on every call, so sharing between presenters depends only on the
   * provider's scoping.
   */
  public InviteCodePresenter newInstance() {
    return new InviteCodePresenter(userRepositoryProvider.get());
  }

  @Override
  public InviteCodePresenter get() {
    return newInstance();
  }
}
