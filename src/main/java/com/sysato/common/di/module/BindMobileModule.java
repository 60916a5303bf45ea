/*
 * Registers an injector for BindMobileActivity by binding its nested subcomponent builder into
 * Dagger's activity-keyed map, where Android injection finds it by activity class. The
 * subcomponent installs ActivityScopeModule.
 */
package com.sysato.common.di.module;

import android.app.Activity;

import com.sysato.common.ui.activity.BindMobileActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindMobileModule.Subcomponent.class)
public abstract class BindMobileModule {

    /**
     * Private because the module has only abstract bindings and is never instantiated.
     */
    private BindMobileModule(){

    }


    @Binds
    @IntoMap
    @ActivityKey(BindMobileActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindBindMobileInjectorFactory(BindMobileModule.Subcomponent.Builder builder);

    @dagger.Subcomponent(modules = ActivityScopeModule.class)
    public interface Subcomponent extends AndroidInjector<BindMobileActivity> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BindMobileActivity> {
        }
    }
}
