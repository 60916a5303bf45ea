/*
 * Wires FontSizeConfigActivity into Dagger Android. The subcomponent declared here, using
 * FontSizeConfigActivityModule, performs the injection, and its builder enters the activity-keyed
 * map of injector factories.
 */
package com.sysato.icebox.di.fragment;

import android.app.Activity;

import com.sysato.icebox.ui.activity.FontSizeConfigActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FontSizeConfigActivityInjectorModule.FontSizeConfigActivitySubcomponent.class)
public abstract class FontSizeConfigActivityInjectorModule {
    @Binds
    @IntoMap
    @ActivityKey(FontSizeConfigActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(FontSizeConfigActivitySubcomponent.Builder builder);

    @Subcomponent(modules = FontSizeConfigActivityModule.class)
    public interface FontSizeConfigActivitySubcomponent extends AndroidInjector<FontSizeConfigActivity> {
        // 生成一个子组件，需要一个实现了AndroidInjector.Builder<T>抽象类的子类作为参数
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FontSizeConfigActivity> {

        }
    }

    /**
     * The private constructor keeps the class uninstantiated, since only binding declarations live
     * here.
     */
    private FontSizeConfigActivityInjectorModule() {
        // empty
    }
}
