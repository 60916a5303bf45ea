/*
 * Wires PhoneInventoryMainFragment into Dagger's fragment-injector map. The nested subcomponent
 * injects it with ReservedModuleSix, and its builder is bound as the factory registered under that
 * fragment's class.
 */
package com.sysato.icebox.di.fragment;

import android.support.v4.app.Fragment;

import com.sysato.icebox.ui.fragment.phone.PhoneInventoryMainFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PhoneInventoryMainFragmentSubcomponentModule.PhoneInventoryMainFragmentSubcomponent.class)
public abstract class PhoneInventoryMainFragmentSubcomponentModule {

    private PhoneInventoryMainFragmentSubcomponentModule() {}

    /**
     * FragmentBindingModule contributes this key too, and Dagger rejects duplicate map entries, so
     * only one of them may feed a given component.
     */
    @Binds
    @IntoMap
    @FragmentKey(PhoneInventoryMainFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindFactory(PhoneInventoryMainFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = ReservedModuleSix.class)
    public interface PhoneInventoryMainFragmentSubcomponent extends AndroidInjector<PhoneInventoryMainFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PhoneInventoryMainFragment> {}
    }
}
