/*
 * Registers LoginActivity with Dagger Android. A subcomponent on LoginActivityModule injects the
 * activity, and its builder is bound into the activity-keyed injector factory map.
 */
package com.sysato.icebox.di.fragment;

import android.app.Activity;

import com.sysato.icebox.ui.activity.LoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginActivityInjectorModule.LoginActivitySubcomponent.class)
public abstract class LoginActivityInjectorModule {
    /**
     * The LoginActivity.class key lets the dispatching injector find this builder for that
     * activity.
     */
    @Binds
    @IntoMap
    @ActivityKey(LoginActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(LoginActivitySubcomponent.Builder builder);

    @Subcomponent(modules = LoginActivityModule.class)
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
        // 生成一个子组件，需要一个实现了AndroidInjector.Builder<T>抽象类的子类作为参数
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LoginActivity> {

        }
    }

    private LoginActivityInjectorModule() {
        // empty
    }
}
