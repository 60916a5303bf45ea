/*
 * Registers MallPushProductActivity's injector through a subcomponent that installs
 * PushProductServicesModule.
 */
package com.sysato.mall.di;

import android.app.Activity;

import com.sysato.mall.ui.activity.MallPushProductActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;

@Module(subcomponents = MallPushProductActivityModule.MallPushProductActivitySubcomponent.class)
public abstract class MallPushProductActivityModule {
    private MallPushProductActivityModule() {}

    /**
     * Its only module is empty, so apart from the activity instance every dependency this activity
     * injects must resolve in the parent component.
     */
    @Subcomponent(modules = PushProductServicesModule.class)
    public interface MallPushProductActivitySubcomponent extends AndroidInjector<MallPushProductActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MallPushProductActivity> {}
    }

    /**
     * Keyed by MallPushProductActivity.class; binding the same key twice in one component is a
     * duplicate-key error.
     */
    @ActivityKey(MallPushProductActivity.class)
    @Binds
    @dagger.multibindings.IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindMallPushProductActivityInjectorFactory(MallPushProductActivitySubcomponent.Builder builder);
}
