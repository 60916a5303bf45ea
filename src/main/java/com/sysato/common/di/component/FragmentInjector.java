/*
 * Declares a Dagger subcomponent that injects BaseFragment instances, with AndroidInjectionModule
 * installed and a builder for Android injection.
 */
package com.sysato.common.di.component;

import com.sysato.common.base.fragment.BaseFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;

@Subcomponent(modules =  {AndroidInjectionModule.class})
public interface FragmentInjector extends AndroidInjector<BaseFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BaseFragment> {}
}
