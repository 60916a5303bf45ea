/*
 * Dagger members injector for TimeSettingsFragment: it keeps an ExpirationReminderPresenter
 * provider, and injectMembers runs injectFragment, which fetches a presenter and hands it to
 * BaseFragment_MembersInjector.injectPresenter.
 */
package com.sysato.icebox.ui.fragment;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.icebox.presenter.ExpirationReminderPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TimeSettingsFragmentInjector implements MembersInjector<TimeSettingsFragment> {
  private final Provider<ExpirationReminderPresenter> presenterProvider;

  public TimeSettingsFragmentInjector(Provider<ExpirationReminderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TimeSettingsFragment> create(Provider<ExpirationReminderPresenter> presenterProvider) {
    return new TimeSettingsFragmentInjector(presenterProvider);}

  @Override
  public void injectMembers(TimeSettingsFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(TimeSettingsFragment instance) {
    // The presenter is taken from the provider at injection time, so it must be resolvable when
    // the fragment is injected, not when the injector is built.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }

}
