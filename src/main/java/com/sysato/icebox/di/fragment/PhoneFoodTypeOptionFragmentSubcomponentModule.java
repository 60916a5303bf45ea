/*
 * Wires PhoneFoodTypeOptionFragment into Dagger's fragment-injector map. The nested subcomponent
 * injects it using ReservedModuleFive, and its builder is bound as the factory registered under
 * the fragment's class.
 */
package com.sysato.icebox.di.fragment;

import android.support.v4.app.Fragment;

import com.sysato.icebox.ui.fragment.phone.PhoneFoodTypeOptionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PhoneFoodTypeOptionFragmentSubcomponentModule.PhoneFoodTypeOptionFragmentSubcomponent.class)
public abstract class PhoneFoodTypeOptionFragmentSubcomponentModule {

    private PhoneFoodTypeOptionFragmentSubcomponentModule() {}

    /**
     * The same key is also contributed by FragmentBindingModule; Dagger refuses duplicate map
     * keys, so the two must not share a component.
     */
    @Binds
    @IntoMap
    @FragmentKey(PhoneFoodTypeOptionFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindFactory(PhoneFoodTypeOptionFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = ReservedModuleFive.class)
    public interface PhoneFoodTypeOptionFragmentSubcomponent extends AndroidInjector<PhoneFoodTypeOptionFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PhoneFoodTypeOptionFragment> {}
    }
}
