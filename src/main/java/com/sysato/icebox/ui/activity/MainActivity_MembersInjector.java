/*
 * Injects a MainActivity by handing a freshly fetched fragment injector and
 * LocationWeatherPresenter to ActivityMembersInjector. Both come from providers captured at
 * construction.
 */
package com.sysato.icebox.ui.activity;

import android.support.v4.app.Fragment;

import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.icebox.presenter.LocationWeatherPresenter;

import dagger.android.DispatchingAndroidInjector;

public final class MainActivity_MembersInjector
    implements dagger.MembersInjector<MainActivity> {
  private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Provider for the LocationWeatherPresenter. It is queried on each injection, so instance
   * sharing is up to its binding.
   */
  private final javax.inject.Provider<LocationWeatherPresenter> serviceProvider;

  public MainActivity_MembersInjector(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      javax.inject.Provider<LocationWeatherPresenter> serviceProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Static factory equivalent to calling the constructor, typed as MembersInjector.
   */
  public static dagger.MembersInjector<MainActivity> create(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      javax.inject.Provider<LocationWeatherPresenter> serviceProvider) {
    return new MainActivity_MembersInjector(fragmentInjectorProvider, serviceProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectActivity(instance);
  }

  /**
   * Neither value is stored in this object; both are pulled from their providers at the moment of
   * injection, fragment injector first.
   */
  public void injectActivity(MainActivity instance) {
    ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ActivityMembersInjector.injectPresenter(instance, serviceProvider.get());
  }
}
