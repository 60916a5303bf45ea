/*
 * Wires ShoppingListActivity into Dagger Android. A subcomponent on ShoppingListActivityModule
 * injects it, and its builder is bound into the map of injector factories keyed by activity class.
 */
package com.sysato.icebox.di.fragment;

import android.app.Activity;

import com.sysato.icebox.ui.activity.ShoppingListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ShoppingListActivityInjectorModule.ShoppingListActivitySubcomponent.class)
public abstract class ShoppingListActivityInjectorModule {
    /**
     * The builder is filed under ShoppingListActivity.class, so the dispatching injector uses it
     * when that activity requests injection.
     */
    @Binds
    @IntoMap
    @ActivityKey(ShoppingListActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(ShoppingListActivitySubcomponent.Builder builder);

    @Subcomponent(modules = ShoppingListActivityModule.class)
    public interface ShoppingListActivitySubcomponent extends AndroidInjector<ShoppingListActivity> {
        // 生成一个子组件，需要一个实现了AndroidInjector.Builder<T>抽象类的子类作为参数
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ShoppingListActivity> {

        }
    }

    private ShoppingListActivityInjectorModule() {
        // empty
    }
}
