/*
 * Registers DirectLoginActivity with dagger-android. A subcomponent containing ActivityScopeModule
 * injects the activity, and its builder is bound into the activity injector map keyed by
 * DirectLoginActivity's class.
 */
package com.sysato.common.di.module;

import android.app.Activity;

import com.sysato.common.ui.activity.DirectLoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DirectLoginActivityModule.DirectLoginActivitySubcomponent.class)
public abstract class DirectLoginActivityModule {

    @Subcomponent(
            modules = {ActivityScopeModule.class}
    )
    public interface DirectLoginActivitySubcomponent extends AndroidInjector<DirectLoginActivity>{
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DirectLoginActivity>{
        }
    }

    private DirectLoginActivityModule(){}

    /**
     * The dispatching injector looks up this factory by the activity instance's class, so the key
     * has to match DirectLoginActivity exactly.
     */
    @Binds
    @IntoMap
    @ActivityKey(DirectLoginActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(DirectLoginActivitySubcomponent.Builder builder);
}
