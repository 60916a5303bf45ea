/*
 * Fills the two injected members of an IceboxSettingsActivity: injectMembers calls get on the
 * fragment-injector provider and the IceboxSettingsPresenter provider, and passes each result to
 * ActivityMembersInjector, fragment injector first.
 */
package com.sysato.icebox.ui.activity;

import android.support.v4.app.Fragment;

import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.icebox.presenter.IceboxSettingsPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class IceboxSettingsActivityInjector implements MembersInjector<IceboxSettingsActivity> {
  /**
   * Kept as providers, not values, so building this injector resolves nothing.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<IceboxSettingsPresenter> presenterProvider;

  public IceboxSettingsActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<IceboxSettingsPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IceboxSettingsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<IceboxSettingsPresenter> presenterProvider) {
    return new IceboxSettingsActivityInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(IceboxSettingsActivity instance) {
    // Both providers are resolved per call, so whether activities share an IceboxSettingsPresenter
    // depends on the provider's scope.
    ActivityMembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
