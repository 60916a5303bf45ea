/*
 * Registers MallLauncherActivity's injector as an ActivityScopeModule subcomponent whose builder
 * is bound into the activity injector map.
 */
package com.sysato.mall.di;

import android.app.Activity;

import com.sysato.common.di.module.ActivityScopeModule;
import com.sysato.mall.ui.activity.MallLauncherActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;

/**
 * Listing the subcomponent here makes it a child of whichever component installs this module, so
 * it can see that parent's bindings and the parent can inject its builder.
 */
@Module(subcomponents = MallLauncherActivityModule.MallLauncherActivitySubcomponent.class)
public abstract class MallLauncherActivityModule {
    private MallLauncherActivityModule() {}

    @Subcomponent(modules = ActivityScopeModule.class)
    public interface MallLauncherActivitySubcomponent extends AndroidInjector<MallLauncherActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MallLauncherActivity> {}
    }

    @ActivityKey(MallLauncherActivity.class)
    @Binds
    @dagger.multibindings.IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindMallLauncherActivityInjectorFactory(MallLauncherActivitySubcomponent.Builder builder);
}
