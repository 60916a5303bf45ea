/*
 * Connects MessageDetailActivity to Dagger Android. A subcomponent on MessageDetailActivityModule
 * injects the activity, and its builder is placed in the map of injector factories keyed by
 * activity class.
 */
package com.sysato.icebox.di.fragment;

import android.app.Activity;

import com.sysato.icebox.ui.activity.MessageDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MessageDetailActivityInjectorModule.MessageDetailActivitySubcomponent.class)
public abstract class MessageDetailActivityInjectorModule {
    /**
     * The builder is filed under MessageDetailActivity.class, and the dispatching injector uses
     * that entry when the activity asks to be injected.
     */
    @Binds
    @IntoMap
    @ActivityKey(MessageDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(MessageDetailActivitySubcomponent.Builder builder);

    @Subcomponent(modules = MessageDetailActivityModule.class)
    public interface MessageDetailActivitySubcomponent extends AndroidInjector<MessageDetailActivity> {
        // 生成一个子组件，需要一个实现了AndroidInjector.Builder<T>抽象类的子类作为参数
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MessageDetailActivity> {

        }
    }

    private MessageDetailActivityInjectorModule() {
        // empty
    }
}
