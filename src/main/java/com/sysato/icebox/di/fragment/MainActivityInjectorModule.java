/*
 * Registers MainActivity for Dagger Android injection. A subcomponent built with
 * MainActivityModule injects it, and its builder is bound into the map of injector factories keyed
 * by activity class.
 */
package com.sysato.icebox.di.fragment;

import android.app.Activity;

import com.sysato.icebox.ui.activity.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityInjectorModule.MainActivitySubcomponent.class)
public abstract class MainActivityInjectorModule {
    /**
     * The MainActivity.class key is how the dispatching injector finds this builder for that
     * activity.
     */
    @Binds
    @IntoMap
    @ActivityKey(MainActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(MainActivitySubcomponent.Builder builder);

    @Subcomponent(modules = MainActivityModule.class)
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        // 生成一个子组件，需要一个实现了AndroidInjector.Builder<T>抽象类的子类作为参数
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MainActivity> {

        }
    }

    /**
     * The private constructor prevents instances, since binding declarations need no object.
     */
    private MainActivityInjectorModule() {
        // empty
    }
}
