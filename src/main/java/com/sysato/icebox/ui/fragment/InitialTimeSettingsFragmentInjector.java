package com.sysato.icebox.ui.fragment;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.icebox.presenter.FoodClassifyPresenter3;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for InitialTimeSettingsFragment. Each injection takes one
 * FoodClassifyPresenter3 from the provider and sets it as the base fragment's presenter.
 */
public final class InitialTimeSettingsFragmentInjector implements MembersInjector<InitialTimeSettingsFragment> {
  private final Provider<FoodClassifyPresenter3> presenterProvider;

  public InitialTimeSettingsFragmentInjector(Provider<FoodClassifyPresenter3> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InitialTimeSettingsFragment> create(Provider<FoodClassifyPresenter3> presenterProvider) {
    return new InitialTimeSettingsFragmentInjector(presenterProvider);}

  @Override
  public void injectMembers(InitialTimeSettingsFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(InitialTimeSettingsFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }

}
