/*
 * Registers TimeSettingsFragment with dagger.android. Its subcomponent uses ReservedModuleFifteen.
 * The builder is bound into the support-Fragment injector map under TimeSettingsFragment's class.
 */
package com.sysato.icebox.di.fragment;

import android.support.v4.app.Fragment;

import com.sysato.icebox.ui.fragment.TimeSettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TimeSettingsFragmentModule.TimeSettingsFragmentSubcomponent.class)
public abstract class TimeSettingsFragmentModule {

    /**
     * Only the annotations are read, so the module is never instantiated.
     */
    private TimeSettingsFragmentModule() {
    }

    /**
     * Subcomponent that injects {@link TimeSettingsFragment}.
     */
    @Subcomponent(
            modules = {
                    ReservedModuleFifteen.class,
            }
    )
    public interface TimeSettingsFragmentSubcomponent extends AndroidInjector<TimeSettingsFragment> {

        // No members are added; the inherited seedInstance and build methods suffice.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TimeSettingsFragment> {

        }
    }

    /**
     * Without this entry the lookup for TimeSettingsFragment finds no factory.
     */
    @Binds
    @IntoMap
    @FragmentKey(TimeSettingsFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindInjectorFactory(TimeSettingsFragmentSubcomponent.Builder builder);
}
