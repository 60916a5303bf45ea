/*
 * Registers GuidePageActivity with Dagger Android. A subcomponent on GuidePageActivityModule
 * injects it, and its builder is bound into the activity-keyed injector factory map.
 */
package com.sysato.icebox.di.fragment;

import android.app.Activity;

import com.sysato.icebox.ui.activity.GuidePageActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = GuidePageActivityInjectorModule.GuidePageActivitySubcomponent.class)
public abstract class GuidePageActivityInjectorModule {
    /**
     * Keyed by GuidePageActivity.class, this entry is what the dispatching injector uses to create
     * the subcomponent for that activity.
     */
    @Binds
    @IntoMap
    @ActivityKey(GuidePageActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(GuidePageActivitySubcomponent.Builder builder);

    @Subcomponent(modules = GuidePageActivityModule.class)
    public interface GuidePageActivitySubcomponent extends AndroidInjector<GuidePageActivity> {
        // 生成一个子组件，需要一个实现了AndroidInjector.Builder<T>抽象类的子类作为参数
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GuidePageActivity> {

        }
    }

    private GuidePageActivityInjectorModule() {
        // empty
    }
}
