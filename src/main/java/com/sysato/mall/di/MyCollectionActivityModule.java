/*
 * Registers MyCollectionActivity's injector as an ActivityScopeModule subcomponent, bound by class
 * into the activity injector map.
 */
package com.sysato.mall.di;

import android.app.Activity;

import com.sysato.common.di.module.ActivityScopeModule;
import com.sysato.mall.ui.activity.MyCollectionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;

@Module(subcomponents = MyCollectionActivityModule.MyCollectionActivitySubcomponent.class)
public abstract class MyCollectionActivityModule {
    private MyCollectionActivityModule() {}

    /**
     * Sharing ActivityScopeModule with the address, order, coupon and refund request screens gives
     * this activity the same per-activity bindings they get.
     */
    @Subcomponent(modules = ActivityScopeModule.class)
    public interface MyCollectionActivitySubcomponent extends AndroidInjector<MyCollectionActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MyCollectionActivity> {}
    }

    /**
     * Dagger rejects a second entry for this key in the same component.
     */
    @ActivityKey(MyCollectionActivity.class)
    @Binds
    @dagger.multibindings.IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindMyCollectionActivityInjectorFactory(MyCollectionActivitySubcomponent.Builder builder);
}
