/*
 * Registers SearchClassifyActivity with Dagger Android. A subcomponent built on
 * SearchClassifyActivityModule injects the activity, and its builder is bound into the map of
 * injector factories keyed by activity class.
 */
package com.sysato.icebox.di.fragment;

import android.app.Activity;

import com.sysato.icebox.ui.activity.SearchClassifyActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SearchClassifyActivityInjectorModule.SearchClassifyActivitySubcomponent.class)
public abstract class SearchClassifyActivityInjectorModule {
    /**
     * The SearchClassifyActivity.class key ties this builder to that activity, and the dispatching
     * injector uses the key to pick it.
     */
    @Binds
    @IntoMap
    @ActivityKey(SearchClassifyActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(SearchClassifyActivitySubcomponent.Builder builder);

    @Subcomponent(modules = SearchClassifyActivityModule.class)
    public interface SearchClassifyActivitySubcomponent extends AndroidInjector<SearchClassifyActivity> {
        // 生成一个子组件，需要一个实现了AndroidInjector.Builder<T>抽象类的子类作为参数
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SearchClassifyActivity> {

        }
    }

    /**
     * The private constructor prevents instances, since binding declarations need no module
     * object.
     */
    private SearchClassifyActivityInjectorModule() {
        // empty
    }
}
