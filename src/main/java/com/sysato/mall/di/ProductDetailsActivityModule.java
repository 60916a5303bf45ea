/*
 * Registers ProductDetailsActivity's injector, whose subcomponent installs
 * ProductDetailsServicesModule, into the activity injector map.
 */
package com.sysato.mall.di;

import android.app.Activity;

import com.sysato.mall.ui.activity.ProductDetailsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;

@Module(subcomponents = ProductDetailsActivityModule.ProductDetailsActivitySubcomponent.class)
public abstract class ProductDetailsActivityModule {
    /**
     * The private constructor stops subclassing; Dagger only reads this module's annotations and
     * its abstract binding.
     */
    private ProductDetailsActivityModule() {}

    @Subcomponent(modules = ProductDetailsServicesModule.class)
    public interface ProductDetailsActivitySubcomponent extends AndroidInjector<ProductDetailsActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ProductDetailsActivity> {}
    }

    /**
     * The map is keyed by exact class, so a subclass of ProductDetailsActivity needs its own
     * entry.
     */
    @ActivityKey(ProductDetailsActivity.class)
    @Binds
    @dagger.multibindings.IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindProductDetailsActivityInjectorFactory(ProductDetailsActivitySubcomponent.Builder builder);
}
