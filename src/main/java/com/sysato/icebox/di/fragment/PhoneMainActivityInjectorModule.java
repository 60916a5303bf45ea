/*
 * Hooks PhoneMainActivity into Dagger Android. A subcomponent using PhoneMainActivityModule
 * injects it, and its builder is bound into the map of injector factories keyed by activity class.
 */
package com.sysato.icebox.di.fragment;

import android.app.Activity;

import com.sysato.icebox.ui.activity.PhoneMainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PhoneMainActivityInjectorModule.PhoneMainActivitySubcomponent.class)
public abstract class PhoneMainActivityInjectorModule {
    /**
     * Keyed by PhoneMainActivity.class, this entry is looked up when that activity requests
     * injection.
     */
    @Binds
    @IntoMap
    @ActivityKey(PhoneMainActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(PhoneMainActivitySubcomponent.Builder builder);

    @Subcomponent(modules = PhoneMainActivityModule.class)
    public interface PhoneMainActivitySubcomponent extends AndroidInjector<PhoneMainActivity> {
        // 生成一个子组件，需要一个实现了AndroidInjector.Builder<T>抽象类的子类作为参数
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PhoneMainActivity> {

        }
    }

    private PhoneMainActivityInjectorModule() {
        // empty
    }
}
