/*
 * Fills a SplashActivity's fragment injector and InitResourcePresenter. On every injection it
 * pulls one value from each stored provider and passes it to ActivityMembersInjector.
 */
package com.sysato.icebox.ui.activity;

import android.support.v4.app.Fragment;

import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.icebox.presenter.InitResourcePresenter;

import dagger.android.DispatchingAndroidInjector;

public final class SplashActivity_MembersInjector
    implements dagger.MembersInjector<SplashActivity> {
  private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Provider for the InitResourcePresenter. It is queried once per injection rather than once per
   * injector.
   */
  private final javax.inject.Provider<InitResourcePresenter> serviceProvider;

  public SplashActivity_MembersInjector(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      javax.inject.Provider<InitResourcePresenter> serviceProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Static factory giving the same result as the constructor, returned as MembersInjector.
   */
  public static dagger.MembersInjector<SplashActivity> create(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      javax.inject.Provider<InitResourcePresenter> serviceProvider) {
    return new SplashActivity_MembersInjector(fragmentInjectorProvider, serviceProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectActivity(instance);
  }

  /**
   * Values are not cached: each call asks both providers again, fragment injector first, then
   * presenter.
   */
  public void injectActivity(SplashActivity instance) {
    ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ActivityMembersInjector.injectPresenter(instance, serviceProvider.get());
  }
}
