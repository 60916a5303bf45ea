/*
 * Fills the two injected members of a GuidePageActivity: injectMembers calls get on the
 * fragment-injector provider and the GuidePagePresenter provider, and hands each result to
 * ActivityMembersInjector, fragment injector first.
 */
package com.sysato.icebox.ui.activity;

import android.support.v4.app.Fragment;

import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.icebox.presenter.GuidePagePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class GuidePageActivityInjector implements MembersInjector<GuidePageActivity> {
  /**
   * Providers are held rather than values, so resolution happens only inside injectMembers.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<GuidePagePresenter> presenterProvider;

  public GuidePageActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<GuidePagePresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GuidePageActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<GuidePagePresenter> presenterProvider) {
    return new GuidePageActivityInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GuidePageActivity instance) {
    // get runs on each injection, so whether two activities share a GuidePagePresenter depends on
    // the provider's scope.
    ActivityMembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
