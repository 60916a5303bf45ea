/*
 * Wires ChangePwdActivity into dagger-android. A subcomponent that includes ActivityScopeModule
 * performs the injection, and its builder is registered in the activity injector map under
 * ChangePwdActivity's class.
 */
package com.sysato.common.di.module;

import android.app.Activity;

import com.sysato.common.ui.activity.ChangePwdActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChangePwdActivityModule.ChangePwdActivitySubcomponent.class)
public abstract class ChangePwdActivityModule {

    @Subcomponent(
            modules = {ActivityScopeModule.class}
    )
    public interface ChangePwdActivitySubcomponent extends AndroidInjector<ChangePwdActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ChangePwdActivity> {}
    }

    private ChangePwdActivityModule() {}

    @Binds
    @IntoMap
    @ActivityKey(ChangePwdActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(ChangePwdActivitySubcomponent.Builder builder);
}
