/*
 * Dagger members injector for AboutUsActivity. It keeps two providers, and the static create
 * factory only calls the constructor. injectMembers takes one value from each provider and passes
 * it to the shared ActivityMembersInjector setters, the fragment injector first and the
 * SettingsPresenter second.
 */
package com.sysato.common.ui.activity;

import android.support.v4.app.Fragment;

import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.common.presenter.SettingsPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AboutUsActivityInjector implements MembersInjector<AboutUsActivity> {
  /**
   * Provides the DispatchingAndroidInjector for support Fragments that the activity receives.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<SettingsPresenter> presenterProvider;

  public AboutUsActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<SettingsPresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AboutUsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<SettingsPresenter> presenterProvider) {
    return new AboutUsActivityInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AboutUsActivity instance) {
    // get() runs on every injectMembers call, so whether activities share one presenter or each
    // get a new one depends on how the providers are bound.
    ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
