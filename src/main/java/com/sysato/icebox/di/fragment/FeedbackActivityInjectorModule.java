/*
 * Registers FeedbackActivity with Dagger Android. A subcomponent built on FeedbackActivityModule
 * injects the activity, and its builder is bound into the map of injector factories keyed by
 * activity class.
 */
package com.sysato.icebox.di.fragment;

import android.app.Activity;

import com.sysato.icebox.ui.activity.FeedbackActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FeedbackActivityInjectorModule.FeedbackActivitySubcomponent.class)
public abstract class FeedbackActivityInjectorModule {
    /**
     * The key is FeedbackActivity.class, so the dispatching injector finds this builder when that
     * activity asks to be injected.
     */
    @Binds
    @IntoMap
    @ActivityKey(FeedbackActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(FeedbackActivitySubcomponent.Builder builder);

    @Subcomponent(modules = FeedbackActivityModule.class)
    public interface FeedbackActivitySubcomponent extends AndroidInjector<FeedbackActivity> {
        // 生成一个子组件，需要一个实现了AndroidInjector.Builder<T>抽象类的子类作为参数
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FeedbackActivity> {

        }
    }

    private FeedbackActivityInjectorModule() {
        // empty
    }
}
