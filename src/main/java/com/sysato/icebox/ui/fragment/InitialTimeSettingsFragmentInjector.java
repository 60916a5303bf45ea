/*
 * Wires a FoodClassifyPagePresenter into InitialTimeSettingsFragment through Dagger's
 * MembersInjector contract; the static create method and the public constructor both only keep the
 * provider until an injection runs.
 */
package com.sysato.icebox.ui.fragment;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.icebox.presenter.FoodClassifyPagePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for InitialTimeSettingsFragment. Each injection takes one
 * FoodClassifyPagePresenter from the provider and sets it as the base fragment's presenter.
 */
public final class InitialTimeSettingsFragmentInjector implements MembersInjector<InitialTimeSettingsFragment> {
  /**
   * Held from construction and queried only when an injection runs, so presenter creation waits
   * until then.
   */
  private final Provider<FoodClassifyPagePresenter> presenterProvider;

  public InitialTimeSettingsFragmentInjector(Provider<FoodClassifyPagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InitialTimeSettingsFragment> create(Provider<FoodClassifyPagePresenter> presenterProvider) {
    return new InitialTimeSettingsFragmentInjector(presenterProvider);}

  @Override
  public void injectMembers(InitialTimeSettingsFragment instance) {
    // Both entry points inject the same way, because injectMembers only delegates here.
    injectFragment(instance);
  }

  public void injectFragment(InitialTimeSettingsFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }

}
