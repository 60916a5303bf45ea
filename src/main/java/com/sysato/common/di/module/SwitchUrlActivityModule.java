/*
 * Registers SwitchUrlActivity for dagger-android injection. A subcomponent with
 * ActivityScopeModule injects the activity, and its builder is placed in the activity injector map
 * under SwitchUrlActivity's class.
 */
package com.sysato.common.di.module;

import android.app.Activity;

import com.sysato.common.ui.activity.SwitchUrlActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SwitchUrlActivityModule.SwitchUrlActivitySubcomponent.class)
public abstract class SwitchUrlActivityModule {

    @Subcomponent(
            modules = {ActivityScopeModule.class}
    )
    public interface SwitchUrlActivitySubcomponent extends AndroidInjector<SwitchUrlActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SwitchUrlActivity> {}
    }

    /**
     * Private because the module is only read for its annotations and is never constructed.
     */
    private SwitchUrlActivityModule() {}

    @Binds
    @IntoMap
    @ActivityKey(SwitchUrlActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(SwitchUrlActivitySubcomponent.Builder builder);
}
