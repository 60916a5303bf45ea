/*
 * Connects RegisterFragment to dagger-android support injection. A subcomponent that includes
 * ExtraModule injects the fragment, and its builder is bound into the fragment injector map under
 * RegisterFragment's class.
 */
package com.sysato.common.di.module;

import android.support.v4.app.Fragment;

import com.sysato.common.ui.fragment.RegisterFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = RegisterFragmentModule.RegisterFragmentSubcomponent.class
)
public abstract class RegisterFragmentModule {

    @Subcomponent(
            modules = {ExtraModule.class}
    )
    public interface RegisterFragmentSubcomponent extends AndroidInjector<RegisterFragment>
    {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RegisterFragment>{}
    }

    private RegisterFragmentModule(){}

    /**
     * The factory lookup uses the fragment instance's class, so only RegisterFragment itself
     * matches this key.
     */
    @Binds
    @IntoMap
    @FragmentKey(RegisterFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(RegisterFragmentSubcomponent.Builder builder);
}
