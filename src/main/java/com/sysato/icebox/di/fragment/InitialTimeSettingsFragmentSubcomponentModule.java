/*
 * Wires InitialTimeSettingsFragment into Dagger's fragment-injector map. The nested subcomponent
 * injects it using ReservedModuleThree, and its builder serves as the factory under the fragment's
 * class key.
 */
package com.sysato.icebox.di.fragment;

import android.support.v4.app.Fragment;

import com.sysato.icebox.ui.fragment.InitialTimeSettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InitialTimeSettingsFragmentSubcomponentModule.InitialTimeSettingsFragmentSubcomponent.
        class)
public abstract class InitialTimeSettingsFragmentSubcomponentModule {

    private InitialTimeSettingsFragmentSubcomponentModule() {}

    /**
     * FragmentBindingModule binds the same fragment class, and Dagger refuses two map entries
     * under one key, so the two modules must not both reach the same component.
     */
    @Binds
    @IntoMap
    @FragmentKey(InitialTimeSettingsFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindFactory(InitialTimeSettingsFragmentSubcomponentModule.InitialTimeSettingsFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = ReservedModuleThree.class)
    public interface InitialTimeSettingsFragmentSubcomponent extends AndroidInjector<InitialTimeSettingsFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<InitialTimeSettingsFragment> {}
    }
}
