/*
 * Fills the two injected members of a FontSizeConfigActivity: injectMembers calls get on the
 * fragment-injector provider and the ConfigPresenter provider, and hands each result to
 * ActivityMembersInjector, fragment injector first.
 */
package com.sysato.icebox.ui.activity;

import android.support.v4.app.Fragment;

import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.icebox.presenter.ConfigPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FontSizeConfigActivityInjector implements MembersInjector<FontSizeConfigActivity> {
  /**
   * Stored as providers, not values, so resolution waits until injectMembers is called.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<ConfigPresenter> presenterProvider;

  public FontSizeConfigActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<ConfigPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FontSizeConfigActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<ConfigPresenter> presenterProvider) {
    return new FontSizeConfigActivityInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FontSizeConfigActivity instance) {
    // Both providers are resolved per call, so whether activities share one ConfigPresenter
    // depends on the provider's scope.
    ActivityMembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
