/*
 * Dagger members injector for BindInvitationCodeActivity. It holds two providers, and the static
 * create factory only calls the constructor. injectMembers takes one value from each provider and
 * passes it to the ActivityMembersInjector setters, the fragment injector first and the
 * InviteCodePresenter second.
 */
package com.sysato.common.ui.activity;

import android.support.v4.app.Fragment;

import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.common.presenter.InviteCodePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class BindInvitationCodeActivityInjector implements MembersInjector<BindInvitationCodeActivity> {
  /**
   * Provides the DispatchingAndroidInjector for support Fragments that the activity receives.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<InviteCodePresenter> presenterProvider;

  public BindInvitationCodeActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<InviteCodePresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BindInvitationCodeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<InviteCodePresenter> presenterProvider) {
    return new BindInvitationCodeActivityInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BindInvitationCodeActivity instance) {
    // Both providers are queried on every call, so whether the presenter is shared or new depends
    // on its binding, not on this class.
    ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
