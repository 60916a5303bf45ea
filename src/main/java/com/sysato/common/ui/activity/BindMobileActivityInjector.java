/*
 * Dagger members injector for BindMobileActivity that fills three fields. injectMembers takes one
 * value from each stored provider. The fragment injector and CachePresenter go through
 * ActivityMembersInjector, and the UserRepository goes through this class's injectCoreService. The
 * static create factory only wraps the constructor.
 */
package com.sysato.common.ui.activity;

import android.support.v4.app.Fragment;

import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.common.core.UserRepository;
import com.sysato.common.presenter.CachePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class BindMobileActivityInjector implements MembersInjector<BindMobileActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<CachePresenter> presenterProvider;

  /**
   * Provides the UserRepository that ends up in the activity's dataManager field.
   */
  private final Provider<UserRepository> coreServiceProvider;

  public BindMobileActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<CachePresenter> presenterProvider,
      Provider<UserRepository> coreServiceProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.coreServiceProvider = coreServiceProvider;
  }

  public static MembersInjector<BindMobileActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<CachePresenter> presenterProvider,
      Provider<UserRepository> coreServiceProvider) {
    return new BindMobileActivityInjector(fragmentInjectorProvider, presenterProvider, coreServiceProvider);
  }

  /**
   * Writes to the activity's dataManager field directly, so that field must stay visible to this
   * package; any UserRepository can be passed without a provider.
   */
  public static void injectCoreService(BindMobileActivity instance,
      UserRepository coreService) {
    instance.dataManager = coreService;
  }

  @Override
  public void injectMembers(BindMobileActivity instance) {
    // Runs in a fixed order: fragment injector, presenter, repository. get() runs each time, so
    // sharing of instances follows the provider bindings.
    ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectCoreService(instance, coreServiceProvider.get());
  }
}
