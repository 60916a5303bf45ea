/*
 * Registers SettlementActivity's injector, a subcomponent over the empty SettlementServicesModule,
 * keyed by the activity class.
 */
package com.sysato.mall.di;

import android.app.Activity;

import com.sysato.mall.ui.activity.SettlementActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;

@Module(subcomponents = SettlementActivityModule.SettlementActivitySubcomponent.class)
public abstract class SettlementActivityModule {
    private SettlementActivityModule() {}

    /**
     * A binding added to SettlementServicesModule becomes visible to this activity but not to the
     * ActivityScopeModule screens.
     */
    @Subcomponent(modules = SettlementServicesModule.class)
    public interface SettlementActivitySubcomponent extends AndroidInjector<SettlementActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SettlementActivity> {}
    }

    /**
     * Duplicate keys in one component fail Dagger's graph validation.
     */
    @ActivityKey(SettlementActivity.class)
    @Binds
    @dagger.multibindings.IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindSettlementActivityInjectorFactory(SettlementActivitySubcomponent.Builder builder);
}
