/*
 * Hooks BindPwdActivity into dagger-android injection. A subcomponent that installs
 * ActivityScopeModule injects the activity, and its builder is placed in the activity injector map
 * keyed by BindPwdActivity.
 */
package com.sysato.common.di.module;

import android.app.Activity;

import com.sysato.common.ui.activity.BindPwdActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = BindPwdActivityModule.BindPwdActivitySubcomponent.class
)
public abstract class BindPwdActivityModule {

    @Subcomponent(
            modules = {ActivityScopeModule.class}
    )
    public interface BindPwdActivitySubcomponent extends AndroidInjector<BindPwdActivity>
    {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BindPwdActivity> {
        }
    }

    /**
     * Private because the module is only read for its annotations and abstract binding, and is
     * never constructed.
     */
    private BindPwdActivityModule(){}

    @Binds
    @IntoMap
    @ActivityKey(BindPwdActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(BindPwdActivitySubcomponent.Builder builder);
}
