/*
 * Fills a LoginActivity's fields through the shared ActivityMembersInjector helpers. It uses a
 * fragment-injector provider and a LoginPresenter provider, reading each once per injection.
 */
package com.sysato.icebox.ui.activity;

import android.support.v4.app.Fragment;

import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.icebox.presenter.LoginPresenter;

import dagger.android.DispatchingAndroidInjector;

public final class LoginActivity_MembersInjector
    implements dagger.MembersInjector<LoginActivity> {
  private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Source of the LoginPresenter. No value is cached here, so each injection calls get() again.
   */
  private final javax.inject.Provider<LoginPresenter> serviceProvider;

  public LoginActivity_MembersInjector(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      javax.inject.Provider<LoginPresenter> serviceProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returned as the interface type.
   */
  public static dagger.MembersInjector<LoginActivity> create(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      javax.inject.Provider<LoginPresenter> serviceProvider) {
    return new LoginActivity_MembersInjector(fragmentInjectorProvider, serviceProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectActivity(instance);
  }

  /**
   * The order is fixed: fragment injector first, presenter second, each fetched only when this
   * runs.
   */
  public void injectActivity(LoginActivity instance) {
    ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ActivityMembersInjector.injectPresenter(instance, serviceProvider.get());
  }
}
