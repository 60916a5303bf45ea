/*
 * Fills the two injected members of a GroupManagementActivity: injectMembers calls get on the
 * fragment-injector provider and the UserGroupPresenter provider, and passes each result to
 * ActivityMembersInjector, fragment injector first.
 */
package com.sysato.icebox.ui.activity;

import android.support.v4.app.Fragment;

import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.icebox.presenter.UserGroupPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class GroupManagementActivityInjector
    implements MembersInjector<GroupManagementActivity> {
  /**
   * Stored as providers, not values, so nothing is resolved until an activity is injected.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<UserGroupPresenter> presenterProvider;

  public GroupManagementActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<UserGroupPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GroupManagementActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<UserGroupPresenter> presenterProvider) {
    return new GroupManagementActivityInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GroupManagementActivity instance) {
    // Each call resolves both providers again, so whether activities share a UserGroupPresenter
    // follows the provider's scope.
    ActivityMembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
