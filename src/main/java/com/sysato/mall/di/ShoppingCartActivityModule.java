/*
 * Registers ShoppingCartActivity's injector through a subcomponent that installs
 * ShoppingCartServicesModule.
 */
package com.sysato.mall.di;

import android.app.Activity;

import com.sysato.mall.ui.activity.ShoppingCartActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;

@Module(subcomponents = ShoppingCartActivityModule.ShoppingCartActivitySubcomponent.class)
public abstract class ShoppingCartActivityModule {
    private ShoppingCartActivityModule() {}

    /**
     * Each injection builds a new subcomponent from a fresh builder, so nothing scoped here is
     * shared between two activity instances.
     */
    @Subcomponent(modules = ShoppingCartServicesModule.class)
    public interface ShoppingCartActivitySubcomponent extends AndroidInjector<ShoppingCartActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ShoppingCartActivity> {}
    }

    @ActivityKey(ShoppingCartActivity.class)
    @Binds
    @dagger.multibindings.IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindShoppingCartActivityInjectorFactory(ShoppingCartActivitySubcomponent.Builder builder);
}
