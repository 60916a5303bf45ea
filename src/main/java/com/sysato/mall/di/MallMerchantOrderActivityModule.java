/*
 * Registers MallMerchantOrderActivity's injector, built from a PlaceholderModuleThree subcomponent
 * and keyed by the activity's class.
 */
package com.sysato.mall.di;

import android.app.Activity;

import com.sysato.mall.ui.activity.MallMerchantOrderActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;

@Module(subcomponents = MallMerchantOrderActivityModule.MallMerchantOrderActivitySubcomponent.class)
public abstract class MallMerchantOrderActivityModule {
    private MallMerchantOrderActivityModule() {}

    /**
     * Installs PlaceholderModuleThree, so any binding this activity needs must come from it
     * or from an ancestor component.
     */
    @Subcomponent(modules = PlaceholderModuleThree.class)
    public interface MallMerchantOrderActivitySubcomponent extends AndroidInjector<MallMerchantOrderActivity> {
        /**
         * The inherited create(activity) seeds the instance and builds the subcomponent in one
         * step; calling build() before seedInstance fails.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MallMerchantOrderActivity> {}
    }

    /**
     * The map is looked up by exact runtime class, so a subclass of MallMerchantOrderActivity is
     * not served by this entry.
     */
    @ActivityKey(MallMerchantOrderActivity.class)
    @Binds
    @dagger.multibindings.IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindMallMerchantOrderActivityInjectorFactory(MallMerchantOrderActivitySubcomponent.Builder builder);
}
