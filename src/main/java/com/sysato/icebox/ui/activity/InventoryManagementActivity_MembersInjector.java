/*
 * Injects an InventoryManagementActivity by holding two providers and, on each injection, pulling
 * one value from each and passing it to the shared ActivityMembersInjector helpers. The fragment
 * injector is set first, then the InventoryPresenter.
 */
package com.sysato.icebox.ui.activity;

import android.support.v4.app.Fragment;

import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.icebox.presenter.InventoryPresenter;

import dagger.android.DispatchingAndroidInjector;

public final class InventoryManagementActivity_MembersInjector
    implements dagger.MembersInjector<InventoryManagementActivity> {
  private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Asked for a value once per injection, so whether two activities share one presenter depends on
   * how this provider is bound.
   */
  private final javax.inject.Provider<InventoryPresenter> serviceProvider;

  public InventoryManagementActivity_MembersInjector(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      javax.inject.Provider<InventoryPresenter> serviceProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the MembersInjector interface
   * type.
   */
  public static dagger.MembersInjector<InventoryManagementActivity> create(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      javax.inject.Provider<InventoryPresenter> serviceProvider) {
    return new InventoryManagementActivity_MembersInjector(fragmentInjectorProvider, serviceProvider);
  }

  @Override
  public void injectMembers(InventoryManagementActivity instance) {
    injectActivity(instance);
  }

  /**
   * Values are fetched at call time, not when this object is built, so a provider that cannot yet
   * supply its value fails here.
   */
  public void injectActivity(InventoryManagementActivity instance) {
    ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ActivityMembersInjector.injectPresenter(instance, serviceProvider.get());
  }
}
