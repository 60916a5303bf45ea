/*
 * Registers ShippingAddressManageActivity's injector as a subcomponent installing
 * ActivityScopeModule, with its builder bound into the activity injector map under the activity's
 * class.
 */
package com.sysato.mall.di;

import android.app.Activity;

import com.sysato.common.di.module.ActivityScopeModule;
import com.sysato.mall.ui.activity.ShippingAddressManageActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;

@Module(subcomponents = ShippingAddressManageActivityModule.ShippingAddressManageActivitySubcomponent.class)
public abstract class ShippingAddressManageActivityModule {
    /**
     * Private constructor; Dagger reads this abstract module's annotations and never creates an
     * instance.
     */
    private ShippingAddressManageActivityModule() {}

    @Subcomponent(modules = ActivityScopeModule.class)
    public interface ShippingAddressManageActivitySubcomponent extends AndroidInjector<ShippingAddressManageActivity> {
        /**
         * seedInstance must receive the activity before build(); the inherited create(activity)
         * does both.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ShippingAddressManageActivity> {}
    }

    @ActivityKey(ShippingAddressManageActivity.class)
    @Binds
    @dagger.multibindings.IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindShippingAddressManageActivityInjectorFactory(ShippingAddressManageActivitySubcomponent.Builder builder);
}
