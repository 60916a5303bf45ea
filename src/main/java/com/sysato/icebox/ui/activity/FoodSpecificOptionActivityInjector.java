/*
 * Fills the two injected members of a FoodSpecificOptionActivity: injectMembers calls get on the
 * fragment-injector provider and the FoodClassifyPresenter2 provider, and passes each result to
 * ActivityMembersInjector, fragment injector first.
 */
package com.sysato.icebox.ui.activity;

import android.support.v4.app.Fragment;

import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.icebox.presenter.FoodClassifyPresenter2;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FoodSpecificOptionActivityInjector
    implements MembersInjector<FoodSpecificOptionActivity> {
  /**
   * Providers are stored rather than values, so construction of this injector resolves nothing.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<FoodClassifyPresenter2> presenterProvider;

  public FoodSpecificOptionActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<FoodClassifyPresenter2> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FoodSpecificOptionActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<FoodClassifyPresenter2> presenterProvider) {
    return new FoodSpecificOptionActivityInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FoodSpecificOptionActivity instance) {
    // get is called on each injection, so whether two activities share a FoodClassifyPresenter2
    // depends on the provider's scope.
    ActivityMembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
