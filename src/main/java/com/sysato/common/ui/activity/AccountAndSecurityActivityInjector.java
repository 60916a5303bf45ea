/*
 * Dagger members injector for AccountAndSecurityActivity that fills three fields. injectMembers
 * takes one value from each stored provider. It sets the fragment injector and ContactPresenter
 * through ActivityMembersInjector, then the UserRepository through its own injectCoreService. The
 * static create factory only wraps the constructor.
 */
package com.sysato.common.ui.activity;

import android.support.v4.app.Fragment;

import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.common.core.UserRepository;
import com.sysato.common.presenter.ContactPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AccountAndSecurityActivityInjector implements MembersInjector<AccountAndSecurityActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<ContactPresenter> presenterProvider;

  /**
   * Provides the UserRepository that ends up in the activity's userService field.
   */
  private final Provider<UserRepository> coreServiceProvider;

  public AccountAndSecurityActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ContactPresenter> presenterProvider,
      Provider<UserRepository> coreServiceProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.coreServiceProvider = coreServiceProvider;
  }

  public static MembersInjector<AccountAndSecurityActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ContactPresenter> presenterProvider,
      Provider<UserRepository> coreServiceProvider) {
    return new AccountAndSecurityActivityInjector(fragmentInjectorProvider, presenterProvider, coreServiceProvider);
  }

  /**
   * Assigns the activity's userService field directly, so that field must stay visible to this
   * package; it needs no provider and accepts any UserRepository passed in.
   */
  public static void injectCoreService(AccountAndSecurityActivity instance,
      UserRepository coreService) {
    instance.userService = coreService;
  }

  @Override
  public void injectMembers(AccountAndSecurityActivity instance) {
    // The order is fixed: fragment injector, presenter, then repository. Each get() runs on every
    // call, so instance sharing follows the providers' bindings.
    ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectCoreService(instance, coreServiceProvider.get());
  }
}
