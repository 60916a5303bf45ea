/*
 * Dagger members injector for UserLoginFragment: it stores an ItemPresenter provider, and each
 * injectMembers call goes through injectFragment, which passes one fetched presenter to
 * BaseFragment_MembersInjector.injectPresenter.
 */
package com.sysato.icebox.ui.fragment;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.icebox.presenter.ItemPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserLoginFragmentInjector implements MembersInjector<UserLoginFragment> {
  private final Provider<ItemPresenter> presenterProvider;

  public UserLoginFragmentInjector(Provider<ItemPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserLoginFragment> create(Provider<ItemPresenter> presenterProvider) {
    return new UserLoginFragmentInjector(presenterProvider);}

  @Override
  public void injectMembers(UserLoginFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(UserLoginFragment instance) {
    // A presenter is pulled from the provider on every injection.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }

}
