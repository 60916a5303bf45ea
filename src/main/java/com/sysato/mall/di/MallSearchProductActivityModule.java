/*
 * Registers MallSearchProductActivity's injector, a SearchProductServicesModule subcomponent, in
 * the activity injector map.
 */
package com.sysato.mall.di;

import android.app.Activity;

import com.sysato.mall.ui.activity.MallSearchProductActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;

@Module(subcomponents = MallSearchProductActivityModule.MallSearchProductActivitySubcomponent.class)
public abstract class MallSearchProductActivityModule {
    /**
     * The constructor is the only one and it is private, so no class outside can subclass this
     * module; Dagger reads its annotations without instantiating it.
     */
    private MallSearchProductActivityModule() {}

    @Subcomponent(modules = SearchProductServicesModule.class)
    public interface MallSearchProductActivitySubcomponent extends AndroidInjector<MallSearchProductActivity> {
        /**
         * The builder takes the activity through seedInstance, which makes it available for
         * injection inside the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MallSearchProductActivity> {}
    }

    @ActivityKey(MallSearchProductActivity.class)
    @Binds
    @dagger.multibindings.IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindMallSearchProductActivityInjectorFactory(MallSearchProductActivitySubcomponent.Builder builder);
}
