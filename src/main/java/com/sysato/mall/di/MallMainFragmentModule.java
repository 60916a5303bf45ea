/*
 * Sets up injection for MallMainFragment: the nested subcomponent installs MallMainModule, which
 * has no bindings, and its Builder joins the Fragment-keyed factory map.
 */
package com.sysato.mall.di;

import android.support.v4.app.Fragment;

import com.sysato.mall.ui.fragment.MallMainFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MallMainFragmentModule.MallMainFragmentSubcomponent.class
)
public abstract class MallMainFragmentModule {
  private MallMainFragmentModule() {
  }

  @Subcomponent(
      modules = MallMainModule.class
  )
  public interface MallMainFragmentSubcomponent extends AndroidInjector<MallMainFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MallMainFragment> {
    }
  }

  /**
   * Looked up by MallMainFragment.class when that fragment asks to be injected.
   */
  @Binds
  @IntoMap
  @FragmentKey(MallMainFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindMallMainFragment(
      MallMainFragmentSubcomponent.Builder builder);
}
