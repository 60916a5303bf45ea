/*
 * Registers PhoneInventoryManagementFragment with dagger.android. A subcomponent built from
 * ReservedModuleSeven injects it. Its builder goes into the support-Fragment injector map under
 * the fragment's class, which is where the fragment's injector is looked up.
 */
package com.sysato.icebox.di.fragment;

import android.support.v4.app.Fragment;

import com.sysato.icebox.ui.fragment.phone.PhoneInventoryManagementFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PhoneInventoryManagementFragmentModule.PhoneInventoryManagementFragmentSubcomponent.class)
public abstract class PhoneInventoryManagementFragmentModule {

    /**
     * Never instantiated; only its annotations are used.
     */
    private PhoneInventoryManagementFragmentModule() {
    }

    /**
     * Subcomponent that injects {@link PhoneInventoryManagementFragment}.
     */
    @Subcomponent(
            modules = {
                    ReservedModuleSeven.class,
            }
    )
    public interface PhoneInventoryManagementFragmentSubcomponent extends AndroidInjector<PhoneInventoryManagementFragment> {

        // Takes the fragment through seedInstance before build; no extra methods are needed.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PhoneInventoryManagementFragment> {

        }
    }

    /**
     * Without this binding the subcomponent exists but is never found, so injecting the fragment
     * would fail.
     */
    @Binds
    @IntoMap
    @FragmentKey(PhoneInventoryManagementFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindInjectorFactory(PhoneInventoryManagementFragmentSubcomponent.Builder builder);
}
