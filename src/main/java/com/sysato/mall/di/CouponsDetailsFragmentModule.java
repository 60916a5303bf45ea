/*
 * Wires CouponsDetailsFragment into dagger-android: the nested subcomponent installs
 * MallCommonModule, and its Builder is placed in the Fragment-class-keyed factory map.
 */
package com.sysato.mall.di;

import android.support.v4.app.Fragment;

import com.sysato.mall.ui.fragment.CouponsDetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = CouponsDetailsFragmentModule.CouponsDetailsFragmentSubcomponent.class
)
public abstract class CouponsDetailsFragmentModule {
  private CouponsDetailsFragmentModule() {
  }

  @Subcomponent(
      modules = MallCommonModule.class
  )
  public interface CouponsDetailsFragmentSubcomponent extends AndroidInjector<CouponsDetailsFragment> {
    /**
     * Dagger implements this Builder, which receives the fragment instance before building the
     * subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CouponsDetailsFragment> {
    }
  }

  /**
   * The map entry is keyed by CouponsDetailsFragment.class, so only that fragment type resolves to
   * this builder.
   */
  @Binds
  @IntoMap
  @FragmentKey(CouponsDetailsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindCouponsDetailsFragment(
      CouponsDetailsFragmentSubcomponent.Builder builder);
}
