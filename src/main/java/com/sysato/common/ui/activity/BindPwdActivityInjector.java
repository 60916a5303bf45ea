/*
 * Dagger members injector for BindPwdActivity. It holds two providers, and the static create
 * factory only calls the constructor. injectMembers takes one value from each provider and passes
 * it to the ActivityMembersInjector setters, the fragment injector first and the
 * SetPasswordPresenter second.
 */
package com.sysato.common.ui.activity;

import android.support.v4.app.Fragment;

import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.common.presenter.SetPasswordPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class BindPwdActivityInjector implements MembersInjector<BindPwdActivity> {
  /**
   * Provides the DispatchingAndroidInjector for support Fragments given to the activity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<SetPasswordPresenter> presenterProvider;

  public BindPwdActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<SetPasswordPresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BindPwdActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<SetPasswordPresenter> presenterProvider) {
    return new BindPwdActivityInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BindPwdActivity instance) {
    // get() is called on each injection, so whether the presenter is shared or new depends on how
    // it is bound.
    ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
