/*
 * Dagger members injector for RetrievePasswordFragment: create or the constructor stores a
 * ResetPasswordPresenter provider, and every injectMembers call runs injectFragment, which fetches
 * a presenter and hands it to BaseFragment_MembersInjector.injectPresenter.
 */
package com.sysato.icebox.ui.fragment;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.icebox.presenter.ResetPasswordPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RetrievePasswordFragmentInjector implements MembersInjector<RetrievePasswordFragment> {
  private final Provider<ResetPasswordPresenter> presenterProvider;

  public RetrievePasswordFragmentInjector(Provider<ResetPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RetrievePasswordFragment> create(Provider<ResetPasswordPresenter> presenterProvider) {
    return new RetrievePasswordFragmentInjector(presenterProvider);}

  @Override
  public void injectMembers(RetrievePasswordFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(RetrievePasswordFragment instance) {
    // One presenter is drawn from the provider for each injection.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }

}
