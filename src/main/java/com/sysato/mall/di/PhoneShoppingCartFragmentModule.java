/*
 * Provides injection for PhoneShoppingCartFragment through a nested subcomponent that installs
 * ExtraModule from the common package. Its Builder is bound into the fragment-class-keyed factory
 * map.
 */
package com.sysato.mall.di;

import android.support.v4.app.Fragment;

import com.sysato.common.di.module.ExtraModule;
import com.sysato.mall.ui.fragment.PhoneShoppingCartFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = PhoneShoppingCartFragmentModule.PhoneShoppingCartFragmentSubcomponent.class
)
public abstract class PhoneShoppingCartFragmentModule {
  /**
   * The private constructor means this abstract module only contributes declarations and is never
   * constructed.
   */
  private PhoneShoppingCartFragmentModule() {
  }

  @Subcomponent(
      modules = ExtraModule.class
  )
  public interface PhoneShoppingCartFragmentSubcomponent extends AndroidInjector<PhoneShoppingCartFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PhoneShoppingCartFragment> {
    }
  }

  /**
   * PhoneShoppingCartFragment.class is the key that selects this builder when that fragment is
   * injected.
   */
  @Binds
  @IntoMap
  @FragmentKey(PhoneShoppingCartFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindPhoneShoppingCartFragment(
      PhoneShoppingCartFragmentSubcomponent.Builder builder);
}
