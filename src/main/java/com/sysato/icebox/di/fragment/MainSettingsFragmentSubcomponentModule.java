/*
 * Wires MainSettingsFragment into Dagger's fragment-injector map. The nested subcomponent injects
 * it with ReservedModuleFour, and its builder is bound as the factory for that class key.
 */
package com.sysato.icebox.di.fragment;

import android.support.v4.app.Fragment;

import com.sysato.icebox.ui.fragment.MainSettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainSettingsFragmentSubcomponentModule.MainSettingsFragmentSubcomponent.class)
public abstract class MainSettingsFragmentSubcomponentModule {

    private MainSettingsFragmentSubcomponentModule() {}

    /**
     * FragmentBindingModule also binds this key, and Dagger rejects duplicates, so only one of
     * them may be installed per component.
     */
    @Binds
    @IntoMap
    @FragmentKey(MainSettingsFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindFactory(MainSettingsFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = ReservedModuleFour.class)
    public interface MainSettingsFragmentSubcomponent extends AndroidInjector<MainSettingsFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MainSettingsFragment> {}
    }
}
