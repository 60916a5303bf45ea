/*
 * Dagger members injector for WebActivity. It holds two providers, and the static create factory
 * only calls the constructor. injectMembers takes one value from each provider and passes it to
 * the ActivityMembersInjector setters, the fragment injector first and the NotificationPresenter
 * second.
 */
package com.sysato.common.ui.activity;

import android.support.v4.app.Fragment;

import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.common.presenter.NotificationPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class WebActivityInjector implements MembersInjector<WebActivity> {
  /**
   * Provides the DispatchingAndroidInjector for support Fragments given to the activity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<NotificationPresenter> presenterProvider;

  public WebActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<NotificationPresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WebActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<NotificationPresenter> presenterProvider) {
    return new WebActivityInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WebActivity instance) {
    // get() is called on each injection, so whether the presenter is shared or new depends on how
    // the provider is bound.
    ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
