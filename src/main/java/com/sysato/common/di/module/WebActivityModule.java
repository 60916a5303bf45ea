/*
 * Registers WebActivity with dagger-android. A subcomponent including ActivityScopeModule injects
 * the activity, and its builder is mapped under WebActivity's class in the activity injector map.
 */
package com.sysato.common.di.module;

import android.app.Activity;

import com.sysato.common.ui.activity.WebActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WebActivityModule.WebActivitySubcomponent.class)
public abstract class WebActivityModule {

    @Subcomponent(
            modules = {ActivityScopeModule.class}
    )
    public interface WebActivitySubcomponent extends AndroidInjector<WebActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WebActivity> {}
    }

    private WebActivityModule() {}

    /**
     * The key must be WebActivity itself, since the injector looks factories up by the instance's
     * class.
     */
    @Binds
    @IntoMap
    @ActivityKey(WebActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(WebActivitySubcomponent.Builder builder);
}
