/*
 * Registers SkinManageActivity with Dagger Android. A subcomponent built with
 * SkinManageActivityModule injects it, and its builder is bound into the activity-keyed injector
 * factory map.
 */
package com.sysato.icebox.di.fragment;

import android.app.Activity;

import com.sysato.icebox.ui.activity.SkinManageActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SkinManageActivityInjectorModule.SkinManageActivitySubcomponent.class)
public abstract class SkinManageActivityInjectorModule {
    /**
     * Keyed by SkinManageActivity.class, this builder is selected by the dispatching injector for
     * that activity.
     */
    @Binds
    @IntoMap
    @ActivityKey(SkinManageActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(SkinManageActivitySubcomponent.Builder builder);

    @Subcomponent(modules = SkinManageActivityModule.class)
    public interface SkinManageActivitySubcomponent extends AndroidInjector<SkinManageActivity> {
        // 生成一个子组件，需要一个实现了AndroidInjector.Builder<T>抽象类的子类作为参数
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SkinManageActivity> {

        }
    }

    /**
     * The private constructor prevents instances, since binding declarations need no object.
     */
    private SkinManageActivityInjectorModule() {
        // empty
    }
}
