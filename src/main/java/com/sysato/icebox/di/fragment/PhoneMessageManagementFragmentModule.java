/*
 * Registers PhoneMessageManagementFragment with dagger.android. ReservedModuleEight supplies the
 * subcomponent's bindings. The subcomponent's builder is put into the support-Fragment injector
 * map, keyed by the fragment class.
 */
package com.sysato.icebox.di.fragment;

import android.support.v4.app.Fragment;

import com.sysato.icebox.ui.fragment.phone.PhoneMessageManagementFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PhoneMessageManagementFragmentModule.PhoneMessageManagementFragmentSubcomponent.class)
public abstract class PhoneMessageManagementFragmentModule {

    /**
     * The private constructor blocks instantiation; Dagger only reads the annotations.
     */
    private PhoneMessageManagementFragmentModule() {
    }

    /**
     * Subcomponent that injects {@link PhoneMessageManagementFragment}.
     */
    @Subcomponent(
            modules = {
                    ReservedModuleEight.class,
            }
    )
    public interface PhoneMessageManagementFragmentSubcomponent extends AndroidInjector<PhoneMessageManagementFragment> {

        // The inherited seedInstance and build methods are the whole builder contract.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PhoneMessageManagementFragment> {

        }
    }

    /**
     * The FragmentKey must name the same class the subcomponent injects, or the lookup picks the
     * wrong factory.
     */
    @Binds
    @IntoMap
    @FragmentKey(PhoneMessageManagementFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindInjectorFactory(PhoneMessageManagementFragmentSubcomponent.Builder builder);
}
