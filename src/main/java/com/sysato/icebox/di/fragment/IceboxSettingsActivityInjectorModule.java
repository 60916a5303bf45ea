/*
 * Hooks IceboxSettingsActivity into Dagger Android injection. A subcomponent built on
 * IceboxSettingsActivityModule injects the activity, and its builder is bound into the map of
 * injector factories keyed by activity class.
 */
package com.sysato.icebox.di.fragment;

import android.app.Activity;

import com.sysato.icebox.ui.activity.IceboxSettingsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = IceboxSettingsActivityInjectorModule.IceboxSettingsActivitySubcomponent.class)
public abstract class IceboxSettingsActivityInjectorModule {
    /**
     * The builder is keyed by IceboxSettingsActivity.class, so the dispatching injector picks it
     * only for that activity.
     */
    @Binds
    @IntoMap
    @ActivityKey(IceboxSettingsActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(IceboxSettingsActivitySubcomponent.Builder builder);

    @Subcomponent(modules = IceboxSettingsActivityModule.class)
    public interface IceboxSettingsActivitySubcomponent extends AndroidInjector<IceboxSettingsActivity> {
        // 生成一个子组件，需要一个实现了AndroidInjector.Builder<T>抽象类的子类作为参数
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<IceboxSettingsActivity> {

        }
    }

    /**
     * The private constructor prevents instances, since binding declarations need no module
     * object.
     */
    private IceboxSettingsActivityInjectorModule() {
        // empty
    }
}
