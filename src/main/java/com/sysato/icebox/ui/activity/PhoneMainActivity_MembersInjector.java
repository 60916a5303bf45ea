/*
 * Fills a PhoneMainActivity's fragment injector and AppUpdatePresenter. It takes both from stored
 * providers at injection time and hands them to ActivityMembersInjector.
 */
package com.sysato.icebox.ui.activity;

import android.support.v4.app.Fragment;

import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.icebox.presenter.AppUpdatePresenter;

import dagger.android.DispatchingAndroidInjector;

public final class PhoneMainActivity_MembersInjector
    implements dagger.MembersInjector<PhoneMainActivity> {
  private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Provider for the AppUpdatePresenter. It is read once for each activity injected.
   */
  private final javax.inject.Provider<AppUpdatePresenter> serviceProvider;

  public PhoneMainActivity_MembersInjector(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      javax.inject.Provider<AppUpdatePresenter> serviceProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Static factory with the same result as the constructor, returned as the MembersInjector
   * interface.
   */
  public static dagger.MembersInjector<PhoneMainActivity> create(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      javax.inject.Provider<AppUpdatePresenter> serviceProvider) {
    return new PhoneMainActivity_MembersInjector(fragmentInjectorProvider, serviceProvider);
  }

  @Override
  public void injectMembers(PhoneMainActivity instance) {
    injectActivity(instance);
  }

  /**
   * Nothing is cached: both providers are queried here, fragment injector first, so any provider
   * failure appears during injection.
   */
  public void injectActivity(PhoneMainActivity instance) {
    ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ActivityMembersInjector.injectPresenter(instance, serviceProvider.get());
  }
}
