/*
 * Registers MessageManagementActivity with Dagger Android. The nested subcomponent, built on
 * MessageManagementActivityModule, performs the injection, and its builder is bound into the
 * activity-keyed map of injector factories.
 */
package com.sysato.icebox.di.fragment;

import android.app.Activity;

import com.sysato.icebox.ui.activity.MessageManagementActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MessageManagementActivityInjectorModule.MessageManagementActivitySubcomponent.class)
public abstract class MessageManagementActivityInjectorModule {
    /**
     * Under the MessageManagementActivity.class key, the dispatching injector picks this builder
     * to create the subcomponent for that activity.
     */
    @Binds
    @IntoMap
    @ActivityKey(MessageManagementActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(MessageManagementActivitySubcomponent.Builder builder);

    @Subcomponent(modules = MessageManagementActivityModule.class)
    public interface MessageManagementActivitySubcomponent extends AndroidInjector<MessageManagementActivity> {
        // 生成一个子组件，需要一个实现了AndroidInjector.Builder<T>抽象类的子类作为参数
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MessageManagementActivity> {

        }
    }

    /**
     * The private constructor prevents instances, since abstract binding methods need no module
     * object.
     */
    private MessageManagementActivityInjectorModule() {
        // empty
    }
}
