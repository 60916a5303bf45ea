/*
 * Registers RegistFragment with dagger.android. A subcomponent using ReservedModuleTwelve injects
 * it. Its builder is bound into the support-Fragment injector map under RegistFragment's class.
 */
package com.sysato.icebox.di.fragment;

import android.support.v4.app.Fragment;

import com.sysato.icebox.ui.fragment.RegistFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RegistFragmentModule.RegistFragmentSubcomponent.class)
public abstract class RegistFragmentModule {

    /**
     * The module is never instantiated; only its annotations are used.
     */
    private RegistFragmentModule() {
    }

    /**
     * Subcomponent that injects {@link RegistFragment}.
     */
    @Subcomponent(
            modules = {
                    ReservedModuleTwelve.class,
            }
    )
    public interface RegistFragmentSubcomponent extends AndroidInjector<RegistFragment> {

        // Dagger implements this builder; seedInstance receives the fragment.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RegistFragment> {

        }
    }

    /**
     * Puts the builder into the fragment injector map. Omitting it leaves RegistFragment without
     * an injector.
     */
    @Binds
    @IntoMap
    @FragmentKey(RegistFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindInjectorFactory(RegistFragmentSubcomponent.Builder builder);
}
