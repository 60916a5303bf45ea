/*
 * Registers MyOrderActivity's injector as an ActivityScopeModule subcomponent keyed by the
 * activity class.
 */
package com.sysato.mall.di;

import android.app.Activity;

import com.sysato.common.di.module.ActivityScopeModule;
import com.sysato.mall.ui.activity.MyOrderActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;

@Module(subcomponents = MyOrderActivityModule.MyOrderActivitySubcomponent.class)
public abstract class MyOrderActivityModule {
    private MyOrderActivityModule() {}

    @Subcomponent(modules = ActivityScopeModule.class)
    public interface MyOrderActivitySubcomponent extends AndroidInjector<MyOrderActivity> {
        /**
         * create(activity), inherited from AndroidInjector.Builder, seeds the instance and then
         * builds, making a new subcomponent for each injection.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MyOrderActivity> {}
    }

    @ActivityKey(MyOrderActivity.class)
    @Binds
    @dagger.multibindings.IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindMyOrderActivityInjectorFactory(MyOrderActivitySubcomponent.Builder builder);
}
