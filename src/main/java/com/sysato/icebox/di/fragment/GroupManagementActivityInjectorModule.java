/*
 * Connects GroupManagementActivity to Dagger Android. A subcomponent built on
 * GroupManagementActivityModule injects the activity, and its builder is bound into the map of
 * injector factories keyed by activity class.
 */
package com.sysato.icebox.di.fragment;

import android.app.Activity;

import com.sysato.icebox.ui.activity.GroupManagementActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = GroupManagementActivityInjectorModule.GroupManagementActivitySubcomponent.class)
public abstract class GroupManagementActivityInjectorModule {
    /**
     * The builder is filed under GroupManagementActivity.class, so the dispatching injector uses
     * it for exactly that activity.
     */
    @Binds
    @IntoMap
    @ActivityKey(GroupManagementActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(GroupManagementActivitySubcomponent.Builder builder);

    @Subcomponent(modules = GroupManagementActivityModule.class)
    public interface GroupManagementActivitySubcomponent extends AndroidInjector<GroupManagementActivity> {
        // 生成一个子组件，需要一个实现了AndroidInjector.Builder<T>抽象类的子类作为参数
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GroupManagementActivity> {

        }
    }

    /**
     * The private constructor prevents instances, since abstract binding methods need no module
     * object.
     */
    private GroupManagementActivityInjectorModule() {
        // empty
    }
}
