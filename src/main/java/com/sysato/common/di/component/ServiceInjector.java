/*
 * Declares a Dagger subcomponent that injects BaseService instances, with AndroidInjectionModule
 * installed and a builder.
 */
package com.sysato.common.di.component;

import com.sysato.common.base.BaseService;

import dagger.Subcomponent;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;

@Subcomponent(modules = AndroidInjectionModule.class)
public interface ServiceInjector extends AndroidInjector<BaseService> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BaseService> {}
}
