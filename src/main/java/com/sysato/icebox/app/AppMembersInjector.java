/*
 * Dagger members injector for App: it holds one provider per injected value, and on each injection
 * it pulls a value from each provider and writes it into the App's fields. The core component is
 * set first through BaseApplicationInjector, then the activity and service injectors, then
 * dataManager. mallApplication is not set here; ARouter fills it.
 */
package com.sysato.icebox.app;

import android.app.Activity;
import android.app.Service;

import com.sysato.common.base.BaseApplicationInjector;
import com.sysato.common.core.UserRepository;
import com.sysato.icebox.core.IceboxRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AppMembersInjector implements MembersInjector<App> {
    private final Provider<UserRepository> commonDataManagerProvider;
    private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;
    private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;
    private final Provider<IceboxRepository> dataManagerProvider;

    public AppMembersInjector(Provider<UserRepository> commonDataManagerProvider,
                              Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
                              Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
                              Provider<IceboxRepository> dataManagerProvider) {

        this.commonDataManagerProvider = commonDataManagerProvider;
        this.activityInjectorProvider = activityInjectorProvider;
        this.serviceInjectorProvider = serviceInjectorProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Static factory equal to the constructor, taking the providers in the same order.
     */
    public static MembersInjector<App> create(Provider<UserRepository> commonDataManagerProvider,
                                Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
                                Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
                                Provider<IceboxRepository> dataManagerProvider) {
        return new AppMembersInjector(commonDataManagerProvider, activityInjectorProvider,
                serviceInjectorProvider, dataManagerProvider);
    }

    /**
     * These static setters write App's package-private fields directly, which is why this class
     * sits in App's package.
     */
    public static void injectDataManager(App instance, IceboxRepository dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectActivityInjector(App instance,
                                              DispatchingAndroidInjector<Activity> activityInjector) {
        instance.activityInjector = activityInjector;
    }

    public static void injectServiceInjector(App instance,
                                             DispatchingAndroidInjector<Service> serviceInjector) {
        instance.serviceInjector = serviceInjector;
    }

    @Override
    public void injectMembers(App instance) {
        injectApp(instance);
    }

    /**
     * Calls get on each provider once per injection, so a provider that is not scoped hands each
     * App a new instance.
     */
    public void injectApp(App instance) {
        BaseApplicationInjector.setCoreComponent(instance, commonDataManagerProvider.get());
        injectActivityInjector(instance, activityInjectorProvider.get());
        injectServiceInjector(instance, serviceInjectorProvider.get());
        injectDataManager(instance, dataManagerProvider.get());
    }
}
