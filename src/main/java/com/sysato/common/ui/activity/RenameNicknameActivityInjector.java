/*
 * Dagger members injector for RenameNicknameActivity. It holds two providers, and the static
 * create factory only calls the constructor. injectMembers takes one value from each provider and
 * passes it to the ActivityMembersInjector setters, the fragment injector first and the
 * PrivacyPresenter second.
 */
package com.sysato.common.ui.activity;

import android.support.v4.app.Fragment;

import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.common.presenter.PrivacyPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RenameNicknameActivityInjector implements MembersInjector<RenameNicknameActivity> {
  /**
   * Provides the DispatchingAndroidInjector for support Fragments that the activity receives.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<PrivacyPresenter> presenterProvider;

  public RenameNicknameActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<PrivacyPresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RenameNicknameActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<PrivacyPresenter> presenterProvider) {
    return new RenameNicknameActivityInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RenameNicknameActivity instance) {
    // get() is called on every injection, so whether the presenter is shared or new depends on how
    // it is bound.
    ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
