/*
 * Provides dagger-android injection for MallCommonProductFragment through a nested subcomponent
 * whose only listed module, MallCommonProductModule, declares no bindings, so the fragment's
 * dependencies come from the parent graph.
 */
package com.sysato.mall.di;

import android.support.v4.app.Fragment;

import com.sysato.mall.ui.fragment.MallCommonProductFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MallCommonProductFragmentModule.MallCommonProductFragmentSubcomponent.class
)
public abstract class MallCommonProductFragmentModule {
  private MallCommonProductFragmentModule() {
  }

  @Subcomponent(
      modules = MallCommonProductModule.class
  )
  public interface MallCommonProductFragmentSubcomponent extends AndroidInjector<MallCommonProductFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MallCommonProductFragment> {
    }
  }

  /**
   * Puts the subcomponent Builder in the factory map under MallCommonProductFragment.class, the
   * lookup key used when that fragment is injected.
   */
  @Binds
  @IntoMap
  @FragmentKey(MallCommonProductFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindMallCommonProductFragment(
      MallCommonProductFragmentSubcomponent.Builder builder);
}
