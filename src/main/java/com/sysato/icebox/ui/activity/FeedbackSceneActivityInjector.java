/*
 * Fills the two injected members of a FeedbackSceneActivity: injectMembers calls get on the
 * fragment-injector provider and the CorePresenter provider, and hands each result to
 * ActivityMembersInjector, fragment injector first.
 */
package com.sysato.icebox.ui.activity;

import android.support.v4.app.Fragment;

import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.icebox.presenter.CorePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FeedbackSceneActivityInjector implements MembersInjector<FeedbackSceneActivity> {
  /**
   * Providers are kept instead of resolved values, so nothing is created when this injector is
   * built.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<CorePresenter> presenterProvider;

  public FeedbackSceneActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<CorePresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedbackSceneActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<CorePresenter> presenterProvider) {
    return new FeedbackSceneActivityInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FeedbackSceneActivity instance) {
    // Each call resolves both providers anew, so sharing of the presenter between activities
    // follows the provider's scope.
    ActivityMembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
