/*
 * Dagger members injector for SwitchUrlActivity. It holds two providers, and the static create
 * factory only calls the constructor. injectMembers takes one value from each provider and passes
 * it to the ActivityMembersInjector setters, the fragment injector first and the SessionPresenter
 * second.
 */
package com.sysato.common.ui.activity;

import android.support.v4.app.Fragment;

import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.common.presenter.SessionPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SwitchUrlActivityInjector implements MembersInjector<SwitchUrlActivity> {
  /**
   * Provides the DispatchingAndroidInjector for support Fragments given to the activity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<SessionPresenter> presenterProvider;

  public SwitchUrlActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<SessionPresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SwitchUrlActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<SessionPresenter> presenterProvider) {
    return new SwitchUrlActivityInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SwitchUrlActivity instance) {
    // get() is called on each injection, so whether the presenter is shared or new depends on its
    // binding.
    ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
