/*
 * Registers FoodTypeOptionActivity for Dagger Android injection. The nested subcomponent, built
 * with FoodTypeOptionActivityModule, injects it, and its builder is placed in the activity-keyed
 * map of injector factories.
 */
package com.sysato.icebox.di.fragment;

import android.app.Activity;

import com.sysato.icebox.ui.activity.FoodTypeOptionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FoodTypeOptionActivityInjectorModule.FoodTypeOptionActivitySubcomponent.class)
public abstract class FoodTypeOptionActivityInjectorModule {
    /**
     * The key FoodTypeOptionActivity.class selects this builder whenever that activity asks the
     * dispatching injector to inject it.
     */
    @Binds
    @IntoMap
    @ActivityKey(FoodTypeOptionActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(FoodTypeOptionActivitySubcomponent.Builder builder);

    @Subcomponent(modules = FoodTypeOptionActivityModule.class)
    public interface FoodTypeOptionActivitySubcomponent extends AndroidInjector<FoodTypeOptionActivity> {
        // 生成一个子组件，需要一个实现了AndroidInjector.Builder<T>抽象类的子类作为参数
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FoodTypeOptionActivity> {

        }
    }

    private FoodTypeOptionActivityInjectorModule() {
        // empty
    }
}
