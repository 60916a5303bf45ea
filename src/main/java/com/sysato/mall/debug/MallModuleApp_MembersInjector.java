/*
 * Dagger members injector for MallModuleApp. It holds one provider per dependency, and on
 * injectMembers it pulls a value from each provider and writes it into the instance. The base
 * class's core component is set through BaseApplicationInjector. The three fields declared in
 * MallModuleApp are assigned directly, which works because they are package-private and in the
 * same package. The static inject methods each set one field and leave the others untouched.
 */
package com.sysato.mall.debug;

import android.app.Activity;
import android.app.Service;

import com.sysato.common.base.BaseApplicationInjector;
import com.sysato.common.core.UserRepository;
import com.sysato.mall.core.push.PushNotificationHandler;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class MallModuleApp_MembersInjector implements MembersInjector<MallModuleApp> {
  /**
   * Supplies the UserRepository passed to BaseApplicationInjector.setCoreComponent, not a field
   * declared in MallModuleApp itself.
   */
  private final Provider<UserRepository> applicationProvider;

  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private final Provider<PushNotificationHandler> repositoryProvider;

  public MallModuleApp_MembersInjector(
      Provider<UserRepository> applicationProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<PushNotificationHandler> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.activityInjectorProvider = activityInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MallModuleApp> create(
      Provider<UserRepository> applicationProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<PushNotificationHandler> repositoryProvider) {
    return new MallModuleApp_MembersInjector(
        applicationProvider, activityInjectorProvider, serviceInjectorProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(MallModuleApp instance) {
    // Each provider's get is called once per injectMembers call; whether it returns a shared or
    // new object depends on that binding's scope.
    BaseApplicationInjector.setCoreComponent(instance, applicationProvider.get());
    instance.activityInjectorField = activityInjectorProvider.get();
    instance.serviceInjectorField = serviceInjectorProvider.get();
    instance.mallRepository = repositoryProvider.get();
  }

  /**
   * Sets only mallRepository, without touching the core component or the injectors.
   */
  public static void injectRepository(
      MallModuleApp instance, PushNotificationHandler repository) {
    instance.mallRepository = repository;
  }

  public static void injectActivityInjector(
      MallModuleApp instance, DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjectorField = activityInjector;
  }

  public static void injectServiceInjector(
      MallModuleApp instance, DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjectorField = serviceInjector;
  }
}
