/*
 * Registers UserLoginFragment with dagger.android. It declares a subcomponent using
 * ReservedModuleSixteen and binds that subcomponent's builder into the support-Fragment injector
 * map under UserLoginFragment's class.
 */
package com.sysato.icebox.di.fragment;

import android.support.v4.app.Fragment;

import com.sysato.icebox.ui.fragment.UserLoginFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = UserLoginFragmentModule.UserLoginFragmentSubcomponent.class)
public abstract class UserLoginFragmentModule {

    /**
     * The module is only read for its annotations and needs no instance.
     */
    private UserLoginFragmentModule() {
    }

    /**
     * Subcomponent that injects {@link UserLoginFragment}.
     */
    @Subcomponent(
            modules = {
                    ReservedModuleSixteen.class,
            }
    )
    public interface UserLoginFragmentSubcomponent extends AndroidInjector<UserLoginFragment> {

        // Dagger implements this builder from the inherited contract.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UserLoginFragment> {

        }
    }

    /**
     * Exposes the builder as the fragment's AndroidInjector.Factory, keyed by its class.
     */
    @Binds
    @IntoMap
    @FragmentKey(UserLoginFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindInjectorFactory(UserLoginFragmentSubcomponent.Builder builder);
}
