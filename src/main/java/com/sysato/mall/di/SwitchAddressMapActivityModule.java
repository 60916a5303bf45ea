/*
 * Hand-written form of what @ContributesAndroidInjector generates, applied here to
 * SwitchAddressMapActivity.
 */
package com.sysato.mall.di;

import android.app.Activity;

import com.sysato.common.di.module.ActivityScopeModule;
import com.sysato.mall.ui.activity.SwitchAddressMapActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SwitchAddressMapActivityModule.SwitchAddressMapActivitySubcomponent.class)
public abstract class SwitchAddressMapActivityModule {

    /**
     * The module only declares bindings and is never instantiated.
     */
    private SwitchAddressMapActivityModule() {
    }

    /**
     * Puts the subcomponent builder into the activity injector map under SwitchAddressMapActivity,
     * so injecting that activity creates a subcomponent that uses ActivityScopeModule.
     */
    @Binds
    @IntoMap
    @ActivityKey(SwitchAddressMapActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindSwitchAddressMapActivity(SwitchAddressMapActivitySubcomponent.Builder builder);

    @Subcomponent(modules = ActivityScopeModule.class)
    public interface SwitchAddressMapActivitySubcomponent extends AndroidInjector<SwitchAddressMapActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SwitchAddressMapActivity> {
        }
    }
}
