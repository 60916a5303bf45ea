/*
 * Registers PhoneShoppingListFragment with dagger.android. It declares a subcomponent with
 * ReservedModuleTen and binds that subcomponent's builder into the support-Fragment injector map
 * under the fragment class.
 */
package com.sysato.icebox.di.fragment;

import android.support.v4.app.Fragment;

import com.sysato.icebox.ui.fragment.phone.PhoneShoppingListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PhoneShoppingListFragmentModule.PhoneShoppingListFragmentSubcomponent.class)
public abstract class PhoneShoppingListFragmentModule {

    /**
     * Only the annotations matter, so no instance is created.
     */
    private PhoneShoppingListFragmentModule() {
    }

    /**
     * Subcomponent that injects {@link PhoneShoppingListFragment}.
     */
    @Subcomponent(
            modules = {
                    ReservedModuleTen.class,
            }
    )
    public interface PhoneShoppingListFragmentSubcomponent extends AndroidInjector<PhoneShoppingListFragment> {

        // Dagger implements this builder; it takes the fragment instance and builds the
        // subcomponent.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PhoneShoppingListFragment> {

        }
    }

    /**
     * The map entry is what lets the fragment's injection find its subcomponent.
     */
    @Binds
    @IntoMap
    @FragmentKey(PhoneShoppingListFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindInjectorFactory(PhoneShoppingListFragmentSubcomponent.Builder builder);
}
