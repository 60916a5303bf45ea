/*
 * Lets Dagger Android inject FoodSpecificOptionActivity. A subcomponent on
 * FoodSpecificOptionActivityModule does the injection, and its builder is bound into the map of
 * injector factories keyed by activity class.
 */
package com.sysato.icebox.di.fragment;

import android.app.Activity;

import com.sysato.icebox.ui.activity.FoodSpecificOptionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FoodSpecificOptionActivityInjectorModule.FoodSpecificOptionActivitySubcomponent.class)
public abstract class FoodSpecificOptionActivityInjectorModule {
    /**
     * The entry is keyed by FoodSpecificOptionActivity.class, and the dispatching injector looks
     * it up when that activity requests injection.
     */
    @Binds
    @IntoMap
    @ActivityKey(FoodSpecificOptionActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(FoodSpecificOptionActivitySubcomponent.Builder builder);

    @Subcomponent(modules = FoodSpecificOptionActivityModule.class)
    public interface FoodSpecificOptionActivitySubcomponent extends AndroidInjector<FoodSpecificOptionActivity> {
        // 生成一个子组件，需要一个实现了AndroidInjector.Builder<T>抽象类的子类作为参数
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FoodSpecificOptionActivity> {

        }
    }

    /**
     * The private constructor prevents instances, since abstract binding methods never run on an
     * object.
     */
    private FoodSpecificOptionActivityInjectorModule() {
        // empty
    }
}
