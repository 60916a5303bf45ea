/*
 * Registers OrderDetailsActivity's injector through a subcomponent built on the empty
 * OrderDetailsServicesModule.
 */
package com.sysato.mall.di;

import android.app.Activity;

import com.sysato.mall.ui.activity.OrderDetailsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;

@Module(subcomponents = OrderDetailsActivityModule.OrderDetailsActivitySubcomponent.class)
public abstract class OrderDetailsActivityModule {
    private OrderDetailsActivityModule() {}

    /**
     * With no bindings of its own, this subcomponent resolves everything except the seeded
     * activity from its parent component.
     */
    @Subcomponent(modules = OrderDetailsServicesModule.class)
    public interface OrderDetailsActivitySubcomponent extends AndroidInjector<OrderDetailsActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<OrderDetailsActivity> {}
    }

    /**
     * One entry per activity class per component; a duplicate key fails Dagger's graph check.
     */
    @ActivityKey(OrderDetailsActivity.class)
    @Binds
    @dagger.multibindings.IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindOrderDetailsActivityInjectorFactory(OrderDetailsActivitySubcomponent.Builder builder);
}
