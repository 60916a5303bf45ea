/*
 * Wires MyCouponActivity into the activity injector map through a subcomponent that installs
 * ActivityScopeModule.
 */
package com.sysato.mall.di;

import android.app.Activity;

import com.sysato.common.di.module.ActivityScopeModule;
import com.sysato.mall.ui.activity.MyCouponActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;

@Module(subcomponents = MyCouponActivityModule.MyCouponActivitySubcomponent.class)
public abstract class MyCouponActivityModule {
    private MyCouponActivityModule() {}

    @Subcomponent(modules = ActivityScopeModule.class)
    public interface MyCouponActivitySubcomponent extends AndroidInjector<MyCouponActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MyCouponActivity> {}
    }

    @ActivityKey(MyCouponActivity.class)
    @Binds
    @dagger.multibindings.IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindMyCouponActivityInjectorFactory(MyCouponActivitySubcomponent.Builder builder);
}
