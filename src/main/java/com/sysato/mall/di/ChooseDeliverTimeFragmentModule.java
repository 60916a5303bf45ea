/*
 * Gives ChooseDeliverTimeFragment its own injecting subcomponent, built with MallBaseModule and
 * reachable through the fragment-class-keyed map of AndroidInjector factories.
 */
package com.sysato.mall.di;

import android.support.v4.app.Fragment;

import com.sysato.mall.ui.fragment.ChooseDeliverTimeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ChooseDeliverTimeFragmentModule.ChooseDeliverTimeFragmentSubcomponent.class
)
public abstract class ChooseDeliverTimeFragmentModule {
  /**
   * The constructor is private because the abstract module only declares bindings and is never
   * instantiated.
   */
  private ChooseDeliverTimeFragmentModule() {
  }

  @Subcomponent(
      modules = MallBaseModule.class
  )
  public interface ChooseDeliverTimeFragmentSubcomponent extends AndroidInjector<ChooseDeliverTimeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChooseDeliverTimeFragment> {
    }
  }

  /**
   * The key ChooseDeliverTimeFragment.class selects this Builder when that fragment asks to be
   * injected.
   */
  @Binds
  @IntoMap
  @FragmentKey(ChooseDeliverTimeFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindChooseDeliverTimeFragment(
      ChooseDeliverTimeFragmentSubcomponent.Builder builder);
}
