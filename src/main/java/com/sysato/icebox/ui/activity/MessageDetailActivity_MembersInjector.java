/*
 * Supplies a MessageDetailActivity with its fragment injector and an ExpiredFoodPresenter. It
 * reads each from a stored provider every time injection runs and passes them to
 * ActivityMembersInjector.
 */
package com.sysato.icebox.ui.activity;

import android.support.v4.app.Fragment;

import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.icebox.presenter.ExpiredFoodPresenter;

import dagger.android.DispatchingAndroidInjector;

public final class MessageDetailActivity_MembersInjector
    implements dagger.MembersInjector<MessageDetailActivity> {
  private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Provider of the ExpiredFoodPresenter. It is read anew per injection rather than once at
   * construction.
   */
  private final javax.inject.Provider<ExpiredFoodPresenter> serviceProvider;

  public MessageDetailActivity_MembersInjector(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      javax.inject.Provider<ExpiredFoodPresenter> serviceProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Static factory with the same effect as the constructor, exposed as the interface type.
   */
  public static dagger.MembersInjector<MessageDetailActivity> create(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      javax.inject.Provider<ExpiredFoodPresenter> serviceProvider) {
    return new MessageDetailActivity_MembersInjector(fragmentInjectorProvider, serviceProvider);
  }

  @Override
  public void injectMembers(MessageDetailActivity instance) {
    injectActivity(instance);
  }

  /**
   * Both values are fetched only here, so a failing provider surfaces during injection; the
   * fragment injector is always set before the presenter.
   */
  public void injectActivity(MessageDetailActivity instance) {
    ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ActivityMembersInjector.injectPresenter(instance, serviceProvider.get());
  }
}
