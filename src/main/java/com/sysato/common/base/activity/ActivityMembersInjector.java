/*
 * Dagger members injector for BaseActivity: injectMembers pulls one fragment injector and one
 * presenter from the providers and writes them into the activity's fields. Each static inject
 * method sets one field, so it can also be called on its own. They write the fields directly,
 * which compiles because this class is in the same package as BaseActivity.
 */
package com.sysato.common.base.activity;

import android.support.v4.app.Fragment;

import com.sysato.common.base.presenter.Presenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * [BaseActivity]的dagger成員注入器
 * @param <T>
 */
public final class ActivityMembersInjector<T extends Presenter> implements MembersInjector<BaseActivity<T>> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<T> presenterProvider;

  public ActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<T> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static <T extends Presenter> MembersInjector<BaseActivity<T>> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<T> presenterProvider) {
    return new ActivityMembersInjector<T>(fragmentInjectorProvider, presenterProvider);
  }

  public static <T extends Presenter> void injectPresenter(BaseActivity<T> instance, T presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    // Each injection calls get on both providers, so the scope of each provider decides whether
    // activities share an instance.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static <T extends Presenter> void injectFragmentInjector(
      BaseActivity<T> instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
