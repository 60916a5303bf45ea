/*
 * Dagger members injector for RegistFragment: it stores a RegisterPresenter provider, and
 * injectMembers delegates to injectFragment, which takes one presenter and passes it to
 * BaseFragment_MembersInjector.injectPresenter.
 */
package com.sysato.icebox.ui.fragment;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.icebox.presenter.RegisterPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegistFragmentInjector implements MembersInjector<RegistFragment> {
  private final Provider<RegisterPresenter> presenterProvider;

  public RegistFragmentInjector(Provider<RegisterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegistFragment> create(Provider<RegisterPresenter> presenterProvider) {
    return new RegistFragmentInjector(presenterProvider);}

  @Override
  public void injectMembers(RegistFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(RegistFragment instance) {
    // The presenter is fetched at injection time, not when the injector is built.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }

}
