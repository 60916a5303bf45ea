/*
 * Registers RefundDetailsActivity's injector through a subcomponent built on
 * RefundDetailsServicesModule.
 */
package com.sysato.mall.di;

import android.app.Activity;

import com.sysato.mall.ui.activity.RefundDetailsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;

@Module(subcomponents = RefundDetailsActivityModule.RefundDetailsActivitySubcomponent.class)
public abstract class RefundDetailsActivityModule {
    private RefundDetailsActivityModule() {}

    /**
     * That module is empty, so the refund details screen injects only what the parent graph and
     * its own seeded instance provide.
     */
    @Subcomponent(modules = RefundDetailsServicesModule.class)
    public interface RefundDetailsActivitySubcomponent extends AndroidInjector<RefundDetailsActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RefundDetailsActivity> {}
    }

    /**
     * Binding the builder instead of writing a factory class keeps the map entry free of extra
     * code.
     */
    @ActivityKey(RefundDetailsActivity.class)
    @Binds
    @dagger.multibindings.IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindRefundDetailsActivityInjectorFactory(RefundDetailsActivitySubcomponent.Builder builder);
}
