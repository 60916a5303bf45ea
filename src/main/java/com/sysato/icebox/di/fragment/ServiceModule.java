/*
 * Registers the three Service classes with dagger.android through @ContributesAndroidInjector.
 * Each method makes Dagger build a subcomponent from the named module and add its factory to the
 * service injector map. It also declares ServiceInjector as a subcomponent for the including
 * component.
 */
package com.sysato.icebox.di.fragment;

import com.sysato.common.di.component.ServiceInjector;
import com.sysato.common.netty.api.RemoteControlService;
import com.sysato.icebox.service.ExpirationRemindService;
import com.sysato.icebox.service.RefreshDataService;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module(subcomponents = {
        ServiceInjector.class
})
public abstract class ServiceModule {

    /**
     * Binds and adds {@link ExpirationRemindService} as an injectable.
     */
    @ContributesAndroidInjector(
            modules = ReservedModuleOne.class
    )
    abstract ExpirationRemindService contributeExpirationRemindService();

    // RefreshDataService is injected with ReservedModuleNine's bindings.
    @ContributesAndroidInjector(
            modules = ReservedModuleNine.class
    )
    abstract RefreshDataService contributeRefreshDataService();

    // RemoteControlService from the common library is injected with ReservedModuleEleven.
    @ContributesAndroidInjector(
            modules = ReservedModuleEleven.class
    )
    abstract RemoteControlService contributeRemoteControlService();
}
