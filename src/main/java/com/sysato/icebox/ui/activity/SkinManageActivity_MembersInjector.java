/*
 * Injects a SkinManageActivity with a fragment injector and a FeedbackPresenter. Both are pulled
 * from stored providers each time injection runs and given to ActivityMembersInjector.
 */
package com.sysato.icebox.ui.activity;

import android.support.v4.app.Fragment;

import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.icebox.presenter.FeedbackPresenter;

import dagger.android.DispatchingAndroidInjector;

public final class SkinManageActivity_MembersInjector
    implements dagger.MembersInjector<SkinManageActivity> {
  private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Provider of the FeedbackPresenter. It is read per injection, so instance sharing is decided by
   * its binding.
   */
  private final javax.inject.Provider<FeedbackPresenter> serviceProvider;

  public SkinManageActivity_MembersInjector(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      javax.inject.Provider<FeedbackPresenter> serviceProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Static factory with the same effect as the constructor, typed as the interface.
   */
  public static dagger.MembersInjector<SkinManageActivity> create(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      javax.inject.Provider<FeedbackPresenter> serviceProvider) {
    return new SkinManageActivity_MembersInjector(fragmentInjectorProvider, serviceProvider);
  }

  @Override
  public void injectMembers(SkinManageActivity instance) {
    injectActivity(instance);
  }

  /**
   * Both values are fetched only when this runs, in a fixed order with the fragment injector
   * first.
   */
  public void injectActivity(SkinManageActivity instance) {
    ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ActivityMembersInjector.injectPresenter(instance, serviceProvider.get());
  }
}
