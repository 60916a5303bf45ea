/*
 * Dagger members injector for MainSettingsFragment: it keeps a SettingsPresenter provider and, on
 * each injectMembers call, routes through injectFragment to fetch a presenter and pass it to
 * BaseFragment_MembersInjector.injectPresenter.
 */
package com.sysato.icebox.ui.fragment;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.icebox.presenter.SettingsPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainSettingsFragmentInjector implements MembersInjector<MainSettingsFragment> {
  private final Provider<SettingsPresenter> presenterProvider;

  public MainSettingsFragmentInjector(Provider<SettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainSettingsFragment> create(Provider<SettingsPresenter> presenterProvider) {
    return new MainSettingsFragmentInjector(presenterProvider);}

  @Override
  public void injectMembers(MainSettingsFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(MainSettingsFragment instance) {
    // The provider is asked on every injection, so each call may hand over a fresh presenter.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }

}
