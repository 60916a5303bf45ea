/*
 * Supplies a ShoppingListActivity with its fragment injector and a ShoppingListLitePresenter. Both
 * are taken from providers at injection time and handed to ActivityMembersInjector.
 */
package com.sysato.icebox.ui.activity;

import android.support.v4.app.Fragment;

import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.icebox.presenter.ShoppingListLitePresenter;

import dagger.android.DispatchingAndroidInjector;

public final class ShoppingListActivity_MembersInjector
    implements dagger.MembersInjector<ShoppingListActivity> {
  private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Provider for the ShoppingListLitePresenter. Its get() runs once per injected activity, not
   * once per injector.
   */
  private final javax.inject.Provider<ShoppingListLitePresenter> serviceProvider;

  public ShoppingListActivity_MembersInjector(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      javax.inject.Provider<ShoppingListLitePresenter> serviceProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Static factory equivalent to the constructor, exposed as the MembersInjector interface.
   */
  public static dagger.MembersInjector<ShoppingListActivity> create(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      javax.inject.Provider<ShoppingListLitePresenter> serviceProvider) {
    return new ShoppingListActivity_MembersInjector(fragmentInjectorProvider, serviceProvider);
  }

  @Override
  public void injectMembers(ShoppingListActivity instance) {
    injectActivity(instance);
  }

  /**
   * Values are pulled lazily here, fragment injector before presenter, so a provider that cannot
   * yet supply a value fails at this point.
   */
  public void injectActivity(ShoppingListActivity instance) {
    ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ActivityMembersInjector.injectPresenter(instance, serviceProvider.get());
  }
}
