/*
 * Wires PhoneUserProfileFragment into dagger-android: its nested subcomponent installs the common
 * ExtraModule, and the subcomponent Builder is registered in the Fragment-keyed map of injector
 * factories.
 */
package com.sysato.mall.di;

import android.support.v4.app.Fragment;

import com.sysato.common.di.module.ExtraModule;
import com.sysato.mall.ui.fragment.PhoneUserProfileFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = PhoneUserProfileFragmentModule.PhoneUserProfileFragmentSubcomponent.class
)
public abstract class PhoneUserProfileFragmentModule {
  private PhoneUserProfileFragmentModule() {
  }

  @Subcomponent(
      modules = ExtraModule.class
  )
  public interface PhoneUserProfileFragmentSubcomponent extends AndroidInjector<PhoneUserProfileFragment> {
    /**
     * Dagger implements this Builder, which takes the fragment instance before the subcomponent is
     * built.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PhoneUserProfileFragment> {
    }
  }

  /**
   * Entries are looked up by fragment class, so this one serves only PhoneUserProfileFragment.
   */
  @Binds
  @IntoMap
  @FragmentKey(PhoneUserProfileFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindPhoneUserProfileFragment(
      PhoneUserProfileFragmentSubcomponent.Builder builder);
}
