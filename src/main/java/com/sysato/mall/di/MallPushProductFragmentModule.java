/*
 * Registers an AndroidInjector subcomponent for MallPushProductFragment, with MallExtraModule
 * installed, and binds its Builder into the map of fragment injector factories.
 */
package com.sysato.mall.di;

import android.support.v4.app.Fragment;

import com.sysato.mall.ui.fragment.MallPushProductFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MallPushProductFragmentModule.MallPushProductFragmentSubcomponent.class
)
public abstract class MallPushProductFragmentModule {
  private MallPushProductFragmentModule() {
  }

  @Subcomponent(
      modules = MallExtraModule.class
  )
  public interface MallPushProductFragmentSubcomponent extends AndroidInjector<MallPushProductFragment> {
    /**
     * Dagger implements this Builder; it takes the fragment instance before building the
     * subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MallPushProductFragment> {
    }
  }

  /**
   * Keyed by MallPushProductFragment.class, so this builder is chosen only for that fragment type.
   */
  @Binds
  @IntoMap
  @FragmentKey(MallPushProductFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindMallPushProductFragment(
      MallPushProductFragmentSubcomponent.Builder builder);
}
