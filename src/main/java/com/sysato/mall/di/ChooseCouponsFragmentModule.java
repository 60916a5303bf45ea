/*
 * Registers a dagger-android injector for ChooseCouponsFragment. The nested subcomponent, with
 * PlaceholderModule installed, injects the fragment, and its Builder is bound into the
 * Fragment-keyed factory map.
 */
package com.sysato.mall.di;

import android.support.v4.app.Fragment;

import com.sysato.mall.ui.fragment.ChooseCouponsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ChooseCouponsFragmentModule.ChooseCouponsFragmentSubcomponent.class
)
public abstract class ChooseCouponsFragmentModule {
  private ChooseCouponsFragmentModule() {
  }

  @Subcomponent(
      modules = PlaceholderModule.class
  )
  public interface ChooseCouponsFragmentSubcomponent extends AndroidInjector<ChooseCouponsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChooseCouponsFragment> {
    }
  }

  /**
   * Binds this Builder into the map under ChooseCouponsFragment.class, the key used to find it
   * when that fragment is injected.
   */
  @Binds
  @IntoMap
  @FragmentKey(ChooseCouponsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindChooseCouponsFragment(
      ChooseCouponsFragmentSubcomponent.Builder builder);
}
