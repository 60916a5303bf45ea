/*
 * Dagger members injector for ChooseLoginActivity that fills three fields. injectMembers takes one
 * value from each stored provider. The fragment injector and ThemePresenter go through
 * ActivityMembersInjector, and the UserRepository goes through this class's injectCoreService. The
 * static create factory only wraps the constructor.
 */
package com.sysato.common.ui.activity;

import android.support.v4.app.Fragment;

import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.common.core.UserRepository;
import com.sysato.common.presenter.ThemePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ChooseLoginActivityInjector implements MembersInjector<ChooseLoginActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<ThemePresenter> presenterProvider;

  /**
   * Provides the UserRepository that ends up in the activity's dataManager field.
   */
  private final Provider<UserRepository> coreServiceProvider;

  public ChooseLoginActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ThemePresenter> presenterProvider,
      Provider<UserRepository> coreServiceProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.coreServiceProvider = coreServiceProvider;
  }

  public static MembersInjector<ChooseLoginActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ThemePresenter> presenterProvider,
      Provider<UserRepository> coreServiceProvider) {
    return new ChooseLoginActivityInjector(fragmentInjectorProvider, presenterProvider, coreServiceProvider);
  }

  /**
   * Assigns the activity's dataManager field directly, so that field must stay visible to this
   * package; it takes any UserRepository without a provider.
   */
  public static void injectCoreService(ChooseLoginActivity instance,
      UserRepository coreService) {
    instance.dataManager = coreService;
  }

  @Override
  public void injectMembers(ChooseLoginActivity instance) {
    // Runs in a fixed order: fragment injector, presenter, repository. Each get() runs per call,
    // so instance sharing follows the provider bindings.
    ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectCoreService(instance, coreServiceProvider.get());
  }
}
