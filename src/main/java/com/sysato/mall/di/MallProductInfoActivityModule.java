/*
 * Registers MallProductInfoActivity's injector through a subcomponent that installs
 * ProductInfoServicesModule.
 */
package com.sysato.mall.di;

import android.app.Activity;

import com.sysato.mall.ui.activity.MallProductInfoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;

@Module(subcomponents = MallProductInfoActivityModule.MallProductInfoActivitySubcomponent.class)
public abstract class MallProductInfoActivityModule {
    private MallProductInfoActivityModule() {}

    /**
     * ProductInfoServicesModule is empty, so apart from the seeded activity this subcomponent adds
     * nothing and every other binding comes from its parent.
     */
    @Subcomponent(modules = ProductInfoServicesModule.class)
    public interface MallProductInfoActivitySubcomponent extends AndroidInjector<MallProductInfoActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MallProductInfoActivity> {}
    }

    @ActivityKey(MallProductInfoActivity.class)
    @Binds
    @dagger.multibindings.IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindMallProductInfoActivityInjectorFactory(MallProductInfoActivitySubcomponent.Builder builder);
}
