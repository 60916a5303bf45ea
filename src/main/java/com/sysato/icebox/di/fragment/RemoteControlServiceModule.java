/*
 * Registers RemoteControlService, a class from the common netty package, with dagger.android. Its
 * subcomponent uses ReservedModuleEleven. The builder is bound into the service injector map under
 * the service class.
 */
package com.sysato.icebox.di.fragment;

import android.app.Service;

import com.sysato.common.netty.api.RemoteControlService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RemoteControlServiceModule.RemoteControlServiceSubcomponent.class)
public abstract class RemoteControlServiceModule {

    /**
     * Only the annotations are read, so no instance is needed.
     */
    private RemoteControlServiceModule() {}

    /**
     * Subcomponent that injects {@link RemoteControlService}.
     */
    @Subcomponent(
            modules = {
                    ReservedModuleEleven.class,
            }
    )
    public interface RemoteControlServiceSubcomponent extends AndroidInjector<RemoteControlService> {

        // The builder needs nothing beyond the inherited seedInstance and build.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RemoteControlService> {

        }
    }


    /**
     * This entry lets the service find its injector factory by its class.
     */
    @Binds
    @IntoMap
    @ServiceKey(RemoteControlService.class)
    abstract AndroidInjector.Factory<? extends Service>
    bindInjectorFactory(RemoteControlServiceSubcomponent.Builder builder);
}
