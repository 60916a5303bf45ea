/*
 * Injects a MessageManagementActivity using two providers, one for the fragment injector and one
 * for a GroupPresenter. Values are pulled on each injection and passed to the shared
 * ActivityMembersInjector helpers.
 */
package com.sysato.icebox.ui.activity;

import android.support.v4.app.Fragment;

import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.icebox.presenter.GroupPresenter;

import dagger.android.DispatchingAndroidInjector;

public final class MessageManagementActivity_MembersInjector
    implements dagger.MembersInjector<MessageManagementActivity> {
  private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Provider for the GroupPresenter. Each injection calls get() again, so instance sharing depends
   * on its binding.
   */
  private final javax.inject.Provider<GroupPresenter> serviceProvider;

  public MessageManagementActivity_MembersInjector(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      javax.inject.Provider<GroupPresenter> serviceProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Static factory returning a new injector, same as the constructor but typed as the interface.
   */
  public static dagger.MembersInjector<MessageManagementActivity> create(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      javax.inject.Provider<GroupPresenter> serviceProvider) {
    return new MessageManagementActivity_MembersInjector(fragmentInjectorProvider, serviceProvider);
  }

  @Override
  public void injectMembers(MessageManagementActivity instance) {
    injectActivity(instance);
  }

  /**
   * Values are read at call time in a fixed order: fragment injector first, then presenter.
   */
  public void injectActivity(MessageManagementActivity instance) {
    ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ActivityMembersInjector.injectPresenter(instance, serviceProvider.get());
  }
}
