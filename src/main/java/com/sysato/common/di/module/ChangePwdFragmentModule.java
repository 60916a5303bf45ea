/*
 * Wires ChangePwdFragment into dagger-android support injection. A subcomponent built with
 * ExtraModule injects the fragment, and its builder is entered into the fragment injector map
 * keyed by ChangePwdFragment.
 */
package com.sysato.common.di.module;

import android.support.v4.app.Fragment;

import com.sysato.common.ui.fragment.ChangePwdFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChangePwdFragmentModule.ChangePwdFragmentSubcomponent.class)
public abstract class ChangePwdFragmentModule {

    @Subcomponent(
            modules = {ExtraModule.class}
    )
    public interface ChangePwdFragmentSubcomponent extends AndroidInjector<ChangePwdFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ChangePwdFragment> {}
    }

    private ChangePwdFragmentModule() {}

    /**
     * The builder doubles as the factory. The injector seeds the fragment instance into it and
     * then builds the subcomponent that injects it.
     */
    @Binds
    @IntoMap
    @FragmentKey(ChangePwdFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(ChangePwdFragmentModule.ChangePwdFragmentSubcomponent.Builder builder);
}
