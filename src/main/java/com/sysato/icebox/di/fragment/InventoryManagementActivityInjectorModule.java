/*
 * Registers InventoryManagementActivity with Dagger Android. The nested subcomponent, using
 * InventoryManagementActivityModule, performs the injection, and its builder is bound into the
 * activity-keyed map of injector factories.
 */
package com.sysato.icebox.di.fragment;

import android.app.Activity;

import com.sysato.icebox.ui.activity.InventoryManagementActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InventoryManagementActivityInjectorModule.InventoryManagementActivitySubcomponent.class)
public abstract class InventoryManagementActivityInjectorModule {
    /**
     * The builder is bound as an AndroidInjector.Factory under InventoryManagementActivity.class,
     * and the dispatching injector looks up that entry for this activity.
     */
    @Binds
    @IntoMap
    @ActivityKey(InventoryManagementActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(InventoryManagementActivitySubcomponent.Builder builder);

    @Subcomponent(modules = InventoryManagementActivityModule.class)
    public interface InventoryManagementActivitySubcomponent extends AndroidInjector<InventoryManagementActivity> {
        // 生成一个子组件，需要一个实现了AndroidInjector.Builder<T>抽象类的子类作为参数
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<InventoryManagementActivity> {

        }
    }

    private InventoryManagementActivityInjectorModule() {
        // empty
    }
}
