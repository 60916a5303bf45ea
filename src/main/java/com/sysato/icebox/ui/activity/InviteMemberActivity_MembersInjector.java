/*
 * Supplies an InviteMemberActivity with a fragment injector and a ContentPresenter. On every
 * injection it takes one value from each stored provider and hands it to ActivityMembersInjector.
 */
package com.sysato.icebox.ui.activity;

import android.support.v4.app.Fragment;

import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.icebox.presenter.ContentPresenter;

import dagger.android.DispatchingAndroidInjector;

public final class InviteMemberActivity_MembersInjector
    implements dagger.MembersInjector<InviteMemberActivity> {
  private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Provider of the ContentPresenter. Its get() runs on each injection, not once per injector.
   */
  private final javax.inject.Provider<ContentPresenter> serviceProvider;

  public InviteMemberActivity_MembersInjector(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      javax.inject.Provider<ContentPresenter> serviceProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Static factory that gives the same result as the constructor, typed as the MembersInjector
   * interface.
   */
  public static dagger.MembersInjector<InviteMemberActivity> create(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      javax.inject.Provider<ContentPresenter> serviceProvider) {
    return new InviteMemberActivity_MembersInjector(fragmentInjectorProvider, serviceProvider);
  }

  @Override
  public void injectMembers(InviteMemberActivity instance) {
    injectActivity(instance);
  }

  /**
   * The fragment injector is set before the presenter, and each provider is asked anew for every
   * activity instance.
   */
  public void injectActivity(InviteMemberActivity instance) {
    ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ActivityMembersInjector.injectPresenter(instance, serviceProvider.get());
  }
}
