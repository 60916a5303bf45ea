/*
 * Registers MallProductTypeActivity's injector as a PlaceholderModuleTwo subcomponent, keyed by
 * its class in the activity injector map.
 */
package com.sysato.mall.di;

import android.app.Activity;

import com.sysato.mall.ui.activity.MallProductTypeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;

@Module(subcomponents = MallProductTypeActivityModule.MallProductTypeActivitySubcomponent.class)
public abstract class MallProductTypeActivityModule {
    /**
     * The private constructor keeps this abstract holder from being subclassed; Dagger needs no
     * instance of it.
     */
    private MallProductTypeActivityModule() {}

    /**
     * PlaceholderModuleTwo replaces ActivityScopeModule here, so this activity's graph
     * differs from the address and coupon screens.
     */
    @Subcomponent(modules = PlaceholderModuleTwo.class)
    public interface MallProductTypeActivitySubcomponent extends AndroidInjector<MallProductTypeActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MallProductTypeActivity> {}
    }

    /**
     * The map value is provided per lookup, so each injected activity instance gets a fresh
     * builder and a new subcomponent.
     */
    @ActivityKey(MallProductTypeActivity.class)
    @Binds
    @dagger.multibindings.IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindMallProductTypeActivityInjectorFactory(MallProductTypeActivitySubcomponent.Builder builder);
}
