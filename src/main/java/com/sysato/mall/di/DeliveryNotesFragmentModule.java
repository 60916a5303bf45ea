/*
 * Registers an AndroidInjector subcomponent for DeliveryNotesFragment, with MallSharedModule
 * installed, and binds its Builder into the Fragment-keyed factory map.
 */
package com.sysato.mall.di;

import android.support.v4.app.Fragment;

import com.sysato.mall.ui.fragment.DeliveryNotesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = DeliveryNotesFragmentModule.DeliveryNotesFragmentSubcomponent.class
)
public abstract class DeliveryNotesFragmentModule {
  private DeliveryNotesFragmentModule() {
  }

  @Subcomponent(
      modules = MallSharedModule.class
  )
  public interface DeliveryNotesFragmentSubcomponent extends AndroidInjector<DeliveryNotesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DeliveryNotesFragment> {
    }
  }

  /**
   * A duplicate FragmentKey for DeliveryNotesFragment in another module would make Dagger reject
   * the map when it processes the components.
   */
  @Binds
  @IntoMap
  @FragmentKey(DeliveryNotesFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindDeliveryNotesFragment(
      DeliveryNotesFragmentSubcomponent.Builder builder);
}
