/*
 * Dagger members injector for ChangePwdActivity. It holds two providers, and the static create
 * factory only calls the constructor. injectMembers takes one value from each provider and passes
 * it to the ActivityMembersInjector setters, the fragment injector first and the WalletPresenter
 * second.
 */
package com.sysato.common.ui.activity;

import android.support.v4.app.Fragment;

import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.common.presenter.WalletPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ChangePwdActivityInjector implements MembersInjector<ChangePwdActivity> {
  /**
   * Provides the DispatchingAndroidInjector for support Fragments given to the activity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<WalletPresenter> presenterProvider;

  public ChangePwdActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<WalletPresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePwdActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<WalletPresenter> presenterProvider) {
    return new ChangePwdActivityInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChangePwdActivity instance) {
    // get() is called on each injection, so whether the presenter is shared or new depends on its
    // binding.
    ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
