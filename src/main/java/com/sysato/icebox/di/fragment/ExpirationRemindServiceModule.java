/*
 * Registers ExpirationRemindService with dagger.android. It declares a subcomponent that injects
 * the service using ReservedModuleOne. The subcomponent's builder is bound into the multibound map
 * of service injector factories, keyed by the service class. dagger.android looks up that map when
 * the service asks to be injected.
 */
package com.sysato.icebox.di.fragment;

import android.app.Service;

import com.sysato.icebox.service.ExpirationRemindService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ExpirationRemindServiceModule.ExpirationRemindServiceSubcomponent.class)
public abstract class ExpirationRemindServiceModule {

    /**
     * The module is only read for its annotations, so no instance is ever needed.
     */
    private ExpirationRemindServiceModule() {}

    /**
     * Subcomponent that injects {@link ExpirationRemindService}.
     */
    @Subcomponent(
            modules = {
                    ReservedModuleOne.class,
            }
    )
    public interface ExpirationRemindServiceSubcomponent extends AndroidInjector<ExpirationRemindService> {

        // Empty: AndroidInjector.Builder already declares seedInstance and build.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ExpirationRemindService> {

        }
    }


    /**
     * Binds, IntoMap and ServiceKey put the builder into the service injector map as an
     * AndroidInjector.Factory.
     */
    @Binds
    @IntoMap
    @ServiceKey(ExpirationRemindService.class)
    abstract AndroidInjector.Factory<? extends Service>
    bindInjectorFactory(ExpirationRemindServiceSubcomponent.Builder builder);
}
