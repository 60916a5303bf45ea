/*
 * Registers RedeemCouponActivity's injector as a subcomponent installing ActivityScopeModule,
 * bound by class into the activity injector map.
 */
package com.sysato.mall.di;

import android.app.Activity;

import com.sysato.common.di.module.ActivityScopeModule;
import com.sysato.mall.ui.activity.RedeemCouponActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;

@Module(subcomponents = RedeemCouponActivityModule.RedeemCouponActivitySubcomponent.class)
public abstract class RedeemCouponActivityModule {
    /**
     * The private constructor keeps this holder of abstract bindings from being subclassed; Dagger
     * never needs an instance.
     */
    private RedeemCouponActivityModule() {}

    @Subcomponent(modules = ActivityScopeModule.class)
    public interface RedeemCouponActivitySubcomponent extends AndroidInjector<RedeemCouponActivity> {
        /**
         * The activity must be handed to seedInstance before build(); create(activity) does both
         * steps.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RedeemCouponActivity> {}
    }

    @ActivityKey(RedeemCouponActivity.class)
    @Binds
    @dagger.multibindings.IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindRedeemCouponActivityInjectorFactory(RedeemCouponActivitySubcomponent.Builder builder);
}
