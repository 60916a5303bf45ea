/*
 * Dagger members injector for DirectLoginActivity that fills three fields. injectMembers takes one
 * value from each stored provider. The fragment injector and ShopPresenter go through
 * ActivityMembersInjector, and the UserRepository goes through this class's injectCoreService. The
 * static create factory only wraps the constructor.
 */
package com.sysato.common.ui.activity;

import android.support.v4.app.Fragment;

import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.common.core.UserRepository;
import com.sysato.common.presenter.ShopPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DirectLoginActivityInjector implements MembersInjector<DirectLoginActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<ShopPresenter> presenterProvider;

  /**
   * Provides the UserRepository that ends up in the activity's userRepository field.
   */
  private final Provider<UserRepository> coreServiceProvider;

  public DirectLoginActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ShopPresenter> presenterProvider,
      Provider<UserRepository> coreServiceProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.coreServiceProvider = coreServiceProvider;
  }

  public static MembersInjector<DirectLoginActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ShopPresenter> presenterProvider,
      Provider<UserRepository> coreServiceProvider) {
    return new DirectLoginActivityInjector(fragmentInjectorProvider, presenterProvider, coreServiceProvider);
  }

  /**
   * Writes to the activity's userRepository field directly, so that field must stay visible to
   * this package; any UserRepository can be passed without a provider.
   */
  public static void injectCoreService(DirectLoginActivity instance,
      UserRepository coreService) {
    instance.userRepository = coreService;
  }

  @Override
  public void injectMembers(DirectLoginActivity instance) {
    // Runs in a fixed order: fragment injector, presenter, repository. get() runs on each call, so
    // instance sharing follows the provider bindings.
    ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectCoreService(instance, coreServiceProvider.get());
  }
}
