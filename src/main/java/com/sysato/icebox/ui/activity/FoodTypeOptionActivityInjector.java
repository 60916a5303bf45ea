/*
 * Fills the two injected members of a FoodTypeOptionActivity: injectMembers calls get on the
 * fragment-injector provider and the EventPresenter provider, and hands each result to
 * ActivityMembersInjector, fragment injector first.
 */
package com.sysato.icebox.ui.activity;

import android.support.v4.app.Fragment;

import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.icebox.presenter.EventPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FoodTypeOptionActivityInjector implements MembersInjector<FoodTypeOptionActivity> {
  /**
   * Providers are kept unresolved until injectMembers runs, so building this injector creates
   * nothing.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<EventPresenter> presenterProvider;

  public FoodTypeOptionActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<EventPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FoodTypeOptionActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<EventPresenter> presenterProvider) {
    return new FoodTypeOptionActivityInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FoodTypeOptionActivity instance) {
    // Both providers are resolved on every call, so sharing an EventPresenter between activities
    // depends on the provider's scope.
    ActivityMembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
