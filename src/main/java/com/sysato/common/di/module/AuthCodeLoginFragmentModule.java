/*
 * Hooks AuthCodeLoginFragment into dagger-android injection. A subcomponent that installs
 * ExtraModule injects the fragment, and its builder is bound into the support-fragment injector
 * map under the fragment's class.
 */
package com.sysato.common.di.module;

import android.support.v4.app.Fragment;

import com.sysato.common.ui.fragment.AuthCodeLoginFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = AuthCodeLoginFragmentModule.AuthCodeLoginFragmentSubcomponent.class
)
public abstract class AuthCodeLoginFragmentModule {

    @Subcomponent(
            modules = {ExtraModule.class}
    )
    public interface AuthCodeLoginFragmentSubcomponent extends AndroidInjector<AuthCodeLoginFragment>
    {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AuthCodeLoginFragment> {
        }
    }

    private AuthCodeLoginFragmentModule() {

    }

    /**
     * The dispatching injector finds this factory by the fragment instance's class, so the key
     * must name AuthCodeLoginFragment itself.
     */
    @Binds
    @IntoMap
    @FragmentKey(AuthCodeLoginFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(AuthCodeLoginFragmentSubcomponent.Builder builder);

}
