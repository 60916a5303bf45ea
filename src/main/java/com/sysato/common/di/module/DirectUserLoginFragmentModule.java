/*
 * Registers DirectUserLoginFragment with dagger-android support injection. A subcomponent
 * containing ExtraModule injects the fragment, and its builder is placed in the support-fragment
 * injector map under DirectUserLoginFragment's class.
 */
package com.sysato.common.di.module;

import android.support.v4.app.Fragment;

import com.sysato.common.ui.fragment.DirectUserLoginFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DirectUserLoginFragmentModule.DirectUserLoginFragmentSubcomponent.class)
public abstract class DirectUserLoginFragmentModule {

    @Subcomponent(
            modules = {ExtraModule.class}
    )
    public interface DirectUserLoginFragmentSubcomponent extends AndroidInjector<DirectUserLoginFragment>
    {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DirectUserLoginFragment>{}
    }

    private DirectUserLoginFragmentModule(){}

    @Binds
    @IntoMap
    @FragmentKey(DirectUserLoginFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(DirectUserLoginFragmentSubcomponent.Builder builder);
}
