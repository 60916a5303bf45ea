/*
 * Registers RefreshDataService with dagger.android. The service's subcomponent uses
 * ReservedModuleNine. Its builder is bound into the service injector map under
 * RefreshDataService's class, so the service can be injected.
 */
package com.sysato.icebox.di.fragment;

import android.app.Service;

import com.sysato.icebox.service.RefreshDataService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RefreshDataServiceModule.RefreshDataServiceSubcomponent.class)
public abstract class RefreshDataServiceModule {

    /**
     * The module is only read for its annotations and needs no instance.
     */
    private RefreshDataServiceModule() {}

    /**
     * Subcomponent that injects {@link RefreshDataService}.
     */
    @Subcomponent(
            modules = {
                    ReservedModuleNine.class,
            }
    )
    public interface RefreshDataServiceSubcomponent extends AndroidInjector<RefreshDataService> {

        // Left empty because AndroidInjector.Builder supplies every method needed.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RefreshDataService> {

        }
    }


    /**
     * Stores the builder as an AndroidInjector.Factory for Service subclasses, keyed by class.
     */
    @Binds
    @IntoMap
    @ServiceKey(RefreshDataService.class)
    abstract AndroidInjector.Factory<? extends Service>
    bindInjectorFactory(RefreshDataServiceSubcomponent.Builder builder);
}
