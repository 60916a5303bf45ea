/*
 * Registers RequestRefundActivity's injector as an ActivityScopeModule subcomponent whose builder
 * goes into the activity injector map.
 */
package com.sysato.mall.di;

import android.app.Activity;

import com.sysato.common.di.module.ActivityScopeModule;
import com.sysato.mall.ui.activity.RequestRefundActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;

/**
 * Naming the subcomponent here attaches it as a child of the component that installs this module,
 * so it inherits that component's bindings.
 */
@Module(subcomponents = RequestRefundActivityModule.RequestRefundActivitySubcomponent.class)
public abstract class RequestRefundActivityModule {
    private RequestRefundActivityModule() {}

    @Subcomponent(modules = ActivityScopeModule.class)
    public interface RequestRefundActivitySubcomponent extends AndroidInjector<RequestRefundActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RequestRefundActivity> {}
    }

    /**
     * Lookup uses the activity's exact runtime class as the key.
     */
    @ActivityKey(RequestRefundActivity.class)
    @Binds
    @dagger.multibindings.IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindRequestRefundActivityInjectorFactory(RequestRefundActivitySubcomponent.Builder builder);
}
