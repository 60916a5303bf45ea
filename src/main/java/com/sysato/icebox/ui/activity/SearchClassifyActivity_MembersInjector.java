/*
 * Injects a SearchClassifyActivity by reading a fragment injector and a FoodClassifyPresenter from
 * their providers on every call. It passes them to the shared ActivityMembersInjector helpers.
 */
package com.sysato.icebox.ui.activity;

import android.support.v4.app.Fragment;

import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.icebox.presenter.FoodClassifyPresenter;

import dagger.android.DispatchingAndroidInjector;

public final class SearchClassifyActivity_MembersInjector
    implements dagger.MembersInjector<SearchClassifyActivity> {
  private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Provider of the FoodClassifyPresenter. It is queried on each injection, so whether instances
   * are shared depends on its binding.
   */
  private final javax.inject.Provider<FoodClassifyPresenter> serviceProvider;

  public SearchClassifyActivity_MembersInjector(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      javax.inject.Provider<FoodClassifyPresenter> serviceProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Static factory doing the same as the constructor but typed as the interface.
   */
  public static dagger.MembersInjector<SearchClassifyActivity> create(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      javax.inject.Provider<FoodClassifyPresenter> serviceProvider) {
    return new SearchClassifyActivity_MembersInjector(fragmentInjectorProvider, serviceProvider);
  }

  @Override
  public void injectMembers(SearchClassifyActivity instance) {
    injectActivity(instance);
  }

  /**
   * Fetches happen only here and always in the same order: fragment injector, then presenter.
   */
  public void injectActivity(SearchClassifyActivity instance) {
    ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ActivityMembersInjector.injectPresenter(instance, serviceProvider.get());
  }
}
