/*
 * Wires FoodSpecificFragment into Dagger's fragment-injector map. The subcomponent below injects
 * it with ReservedModuleTwo, and its builder is bound as the factory under the fragment's class
 * key.
 */
package com.sysato.icebox.di.fragment;

import android.support.v4.app.Fragment;

import com.sysato.icebox.ui.fragment.FoodSpecificFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FoodSpecificFragmentSubcomponentModule.FoodSpecificFragmentSubcomponent.class)
public abstract class FoodSpecificFragmentSubcomponentModule {

    private FoodSpecificFragmentSubcomponentModule() {}

    /**
     * FragmentBindingModule contributes the same key, and Dagger rejects duplicate map keys, so
     * only one of the two may be installed in a component.
     */
    @Binds
    @IntoMap
    @FragmentKey(FoodSpecificFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindFactory(FoodSpecificFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = ReservedModuleTwo.class)
    public interface FoodSpecificFragmentSubcomponent extends AndroidInjector<FoodSpecificFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FoodSpecificFragment> {}
    }
}
