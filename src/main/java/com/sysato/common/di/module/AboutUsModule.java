/*
 * Registers an injector for AboutUsActivity by binding its nested subcomponent builder into
 * Dagger's activity-keyed map, where Android injection looks up a builder by the activity's class.
 * The subcomponent installs ActivityScopeModule.
 */
package com.sysato.common.di.module;

import android.app.Activity;

import com.sysato.common.ui.activity.AboutUsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AboutUsModule.Subcomponent.class)
public abstract class  AboutUsModule {

    /**
     * The module has only abstract bindings, so it is never instantiated.
     */
    private AboutUsModule(){

    }


    @Binds
    @IntoMap
    @ActivityKey(AboutUsActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAboutUsInjectorFactory(Subcomponent.Builder builder);

    @dagger.Subcomponent(modules = ActivityScopeModule.class)
    public interface Subcomponent extends AndroidInjector<AboutUsActivity> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AboutUsActivity> {
        }
    }
}
