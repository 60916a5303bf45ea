/*
 * Connects MallTypeContainerFragment to dagger-android: the nested subcomponent installs
 * MallSupportModule, and its Builder is bound into the Fragment-class-keyed factory map.
 */
package com.sysato.mall.di;

import android.support.v4.app.Fragment;

import com.sysato.mall.ui.fragment.MallTypeContainerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MallTypeContainerFragmentModule.MallTypeContainerFragmentSubcomponent.class
)
public abstract class MallTypeContainerFragmentModule {
  /**
   * The private constructor keeps this abstract, declaration-only module from being instantiated.
   */
  private MallTypeContainerFragmentModule() {
  }

  @Subcomponent(
      modules = MallSupportModule.class
  )
  public interface MallTypeContainerFragmentSubcomponent extends AndroidInjector<MallTypeContainerFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MallTypeContainerFragment> {
    }
  }

  /**
   * The map key MallTypeContainerFragment.class is how the injector finds this builder.
   */
  @Binds
  @IntoMap
  @FragmentKey(MallTypeContainerFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindMallTypeContainerFragment(
      MallTypeContainerFragmentSubcomponent.Builder builder);
}
