/*
 * Dagger members injector for PersonalInfoActivity that fills three fields. injectMembers takes
 * one value from each stored provider. The fragment injector and UserInfoPresenter go through
 * ActivityMembersInjector, and the UserRepository goes through this class's injectCoreService. The
 * static create factory only wraps the constructor.
 */
package com.sysato.common.ui.activity;

import android.support.v4.app.Fragment;

import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.common.core.UserRepository;
import com.sysato.common.presenter.UserInfoPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class PersonalInfoActivityInjector implements MembersInjector<PersonalInfoActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<UserInfoPresenter> presenterProvider;

  /**
   * Provides the UserRepository that ends up in the activity's userRepository field.
   */
  private final Provider<UserRepository> coreServiceProvider;

  public PersonalInfoActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserInfoPresenter> presenterProvider,
      Provider<UserRepository> coreServiceProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.coreServiceProvider = coreServiceProvider;
  }

  public static MembersInjector<PersonalInfoActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserInfoPresenter> presenterProvider,
      Provider<UserRepository> coreServiceProvider) {
    return new PersonalInfoActivityInjector(fragmentInjectorProvider, presenterProvider, coreServiceProvider);
  }

  /**
   * Assigns the activity's userRepository field directly, so that field must stay visible to this
   * package; it takes any UserRepository without needing a provider.
   */
  public static void injectCoreService(PersonalInfoActivity instance,
      UserRepository coreService) {
    instance.userRepository = coreService;
  }

  @Override
  public void injectMembers(PersonalInfoActivity instance) {
    // Runs in a fixed order: fragment injector, presenter, repository. get() runs on every call,
    // so whether instances are shared depends on the provider bindings.
    ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectCoreService(instance, coreServiceProvider.get());
  }
}
