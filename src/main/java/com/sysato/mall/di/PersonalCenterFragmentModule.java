/*
 * Gives PersonalCenterFragment a dagger-android subcomponent, built with the common ExtraModule,
 * whose Builder is stored in the map of fragment injector factories.
 */
package com.sysato.mall.di;

import android.support.v4.app.Fragment;

import com.sysato.common.di.module.ExtraModule;
import com.sysato.mall.ui.fragment.PersonalCenterFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = PersonalCenterFragmentModule.PersonalCenterFragmentSubcomponent.class
)
public abstract class PersonalCenterFragmentModule {
  private PersonalCenterFragmentModule() {
  }

  @Subcomponent(
      modules = ExtraModule.class
  )
  public interface PersonalCenterFragmentSubcomponent extends AndroidInjector<PersonalCenterFragment> {
    /**
     * Dagger implements this Builder, which receives the PersonalCenterFragment instance before
     * the subcomponent is built.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PersonalCenterFragment> {
    }
  }

  /**
   * Keyed by PersonalCenterFragment.class so the injector picks this builder for that fragment.
   */
  @Binds
  @IntoMap
  @FragmentKey(PersonalCenterFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindPersonalCenterFragment(
      PersonalCenterFragmentSubcomponent.Builder builder);
}
