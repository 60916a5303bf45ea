/*
 * Registers ChooseLoginActivity for dagger-android injection. A subcomponent carrying
 * ActivityScopeModule injects it, and the subcomponent's builder is mapped under
 * ChooseLoginActivity's class in the activity injector map.
 */
package com.sysato.common.di.module;

import android.app.Activity;

import com.sysato.common.ui.activity.ChooseLoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChooseLoginActivityModule.ChooseLoginActivitySubcomponent.class)
public abstract class ChooseLoginActivityModule {

    @Subcomponent(
            modules = {ActivityScopeModule.class}
    )
    public interface ChooseLoginActivitySubcomponent extends AndroidInjector<ChooseLoginActivity>
    {
        // Left empty because AndroidInjector.Builder already supplies seedInstance and build. The
        // activity being injected is seeded before build is called.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ChooseLoginActivity>
        {

        }
    }

    private ChooseLoginActivityModule(){}

    @Binds
    @IntoMap
    @ActivityKey(ChooseLoginActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(ChooseLoginActivitySubcomponent.Builder builder);
}
