/*
 * Registers the address editing activity's injector by binding an ActivityScopeModule subcomponent
 * into the activity injector map.
 */
package com.sysato.mall.di;

import android.app.Activity;

import com.sysato.common.di.module.ActivityScopeModule;
import com.sysato.mall.ui.activity.AddressEditActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;

@Module(subcomponents = AddressEditActivityModule.AddressEditActivitySubcomponent.class)
public abstract class AddressEditActivityModule {
    private AddressEditActivityModule() {}

    @Subcomponent(modules = ActivityScopeModule.class)
    public interface AddressEditActivitySubcomponent extends AndroidInjector<AddressEditActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AddressEditActivity> {}
    }

    /**
     * Puts the subcomponent builder into the injector factory map keyed by activity class; Dagger
     * rejects a second binding for AddressEditActivity in the same component as a duplicate map
     * key.
     */
    @ActivityKey(AddressEditActivity.class)
    @Binds
    @dagger.multibindings.IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindAddressEditActivityInjectorFactory(AddressEditActivitySubcomponent.Builder builder);
}
