/*
 * Fills the two injected members of a FeedbackActivity: injectMembers calls get on the
 * fragment-injector provider and the UploadPresenter provider, and passes each result to
 * ActivityMembersInjector, fragment injector first.
 */
package com.sysato.icebox.ui.activity;

import android.support.v4.app.Fragment;

import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.icebox.presenter.UploadPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FeedbackActivityInjector implements MembersInjector<FeedbackActivity> {
  /**
   * Providers are stored rather than values, so nothing is resolved until injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<UploadPresenter> presenterProvider;

  public FeedbackActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<UploadPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<UploadPresenter> presenterProvider) {
    return new FeedbackActivityInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // get runs on every injectMembers call, so whether two activities share a presenter depends on
    // how the provider is scoped.
    ActivityMembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
