/*
 * Makes RetrievePasswordFragment injectable through dagger-android support injection. A
 * subcomponent with ExtraModule injects it, and its builder is stored in the fragment injector map
 * keyed by RetrievePasswordFragment's class.
 */
package com.sysato.common.di.module;

import android.support.v4.app.Fragment;

import com.sysato.common.ui.fragment.RetrievePasswordFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = RetrievePasswordFragmentModule.RetrievePasswordFragmentSubcomponent.class
)
public abstract class RetrievePasswordFragmentModule {

    @Subcomponent(
            modules = {ExtraModule.class}
    )
    public interface RetrievePasswordFragmentSubcomponent extends AndroidInjector<RetrievePasswordFragment>
    {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RetrievePasswordFragment>{

        }
    }

    private RetrievePasswordFragmentModule(){}

    /**
     * The dispatching injector picks this factory when injecting an instance whose class is
     * RetrievePasswordFragment, seeds that instance into the builder and builds the subcomponent.
     */
    @Binds
    @IntoMap
    @FragmentKey(RetrievePasswordFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(RetrievePasswordFragmentSubcomponent.Builder builder);
}
