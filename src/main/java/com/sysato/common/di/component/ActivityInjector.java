/*
 * Declares a Dagger subcomponent that injects BaseActivity instances, with AndroidInjectionModule
 * installed and a builder for Dagger's Android support.
 */
package com.sysato.common.di.component;

import com.sysato.common.base.activity.BaseActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;

@Subcomponent(modules = AndroidInjectionModule.class)
public interface ActivityInjector extends AndroidInjector<BaseActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BaseActivity> {
    }
}
