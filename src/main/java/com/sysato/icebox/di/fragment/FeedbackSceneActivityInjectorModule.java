/*
 * Hooks FeedbackSceneActivity into Dagger Android injection. The builder of a subcomponent that
 * uses FeedbackSceneActivityModule is bound into the activity-keyed map of injector factories.
 */
package com.sysato.icebox.di.fragment;

import android.app.Activity;

import com.sysato.icebox.ui.activity.FeedbackSceneActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FeedbackSceneActivityInjectorModule.FeedbackSceneActivitySubcomponent.class)
public abstract class FeedbackSceneActivityInjectorModule {
    /**
     * With the FeedbackSceneActivity.class key, the dispatching injector picks this builder to
     * create the subcomponent that injects that activity.
     */
    @Binds
    @IntoMap
    @ActivityKey(FeedbackSceneActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(FeedbackSceneActivitySubcomponent.Builder builder);

    @Subcomponent(modules = FeedbackSceneActivityModule.class)
    public interface FeedbackSceneActivitySubcomponent extends AndroidInjector<FeedbackSceneActivity> {
        // 生成一个子组件，需要一个实现了AndroidInjector.Builder<T>抽象类的子类作为参数
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FeedbackSceneActivity> {

        }
    }

    private FeedbackSceneActivityInjectorModule() {
        // empty
    }
}
