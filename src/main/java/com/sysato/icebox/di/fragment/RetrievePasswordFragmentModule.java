/*
 * Registers RetrievePasswordFragment with dagger.android. It declares a subcomponent with
 * ReservedModuleFourteen and binds that subcomponent's builder into the support-Fragment injector
 * map under the fragment class.
 */
package com.sysato.icebox.di.fragment;

import android.support.v4.app.Fragment;

import com.sysato.icebox.ui.fragment.RetrievePasswordFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.class)
public abstract class RetrievePasswordFragmentModule {

    /**
     * The module is never instantiated; Dagger reads only its annotations.
     */
    private RetrievePasswordFragmentModule() {
    }

    /**
     * Subcomponent that injects {@link RetrievePasswordFragment}.
     */
    @Subcomponent(
            modules = {
                    ReservedModuleFourteen.class,
            }
    )
    public interface RetrievePasswordFragmentSubcomponent extends AndroidInjector<RetrievePasswordFragment> {

        // Empty because AndroidInjector.Builder already provides seedInstance and build.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RetrievePasswordFragment> {

        }
    }

    /**
     * Map entry keyed by RetrievePasswordFragment. The key must match the injected type.
     */
    @Binds
    @IntoMap
    @FragmentKey(RetrievePasswordFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindInjectorFactory(RetrievePasswordFragmentSubcomponent.Builder builder);
}
