/*
 * Declares injectors for five login-related fragments in one place, each through
 * @ContributesAndroidInjector with ExtraModule, and lists FragmentInjector as a child
 * subcomponent.
 */
package com.sysato.common.di.module;

import com.sysato.common.di.component.FragmentInjector;
import com.sysato.common.ui.fragment.AuthCodeLoginFragment;
import com.sysato.common.ui.fragment.ChangePwdFragment;
import com.sysato.common.ui.fragment.DirectUserLoginFragment;
import com.sysato.common.ui.fragment.RegisterFragment;
import com.sysato.common.ui.fragment.RetrievePasswordFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module(subcomponents = FragmentInjector.class)
public abstract class LoginFragmentsModule {

    /**
     * Each annotated method yields its own subcomponent and a map entry keyed by the fragment
     * class. The per-fragment modules in this package bind the same keys, so installing both kinds
     * in one component would bind a key twice.
     */
    @ContributesAndroidInjector(modules = {ExtraModule.class})
    abstract DirectUserLoginFragment bindDirectUserLoginFragment();

    @ContributesAndroidInjector(modules = {ExtraModule.class})
    abstract RegisterFragment bindRegisterFragment();

    @ContributesAndroidInjector(modules = {ExtraModule.class})
    abstract RetrievePasswordFragment bindRetrievePasswordFragment();

    @ContributesAndroidInjector(modules = {ExtraModule.class})
    abstract ChangePwdFragment bindChangePwdFragment();

    @ContributesAndroidInjector(modules = {ExtraModule.class})
    abstract AuthCodeLoginFragment bindAuthCodeLoginFragment();
}
