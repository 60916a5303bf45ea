/*
 * Registers an injecting subcomponent for MyOrderListFragment that installs the shared
 * ExtraModule, and binds its Builder under the fragment's class in the factory map.
 */
package com.sysato.mall.di;

import android.support.v4.app.Fragment;

import com.sysato.common.di.module.ExtraModule;
import com.sysato.mall.ui.fragment.MyOrderListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MyOrderListFragmentModule.MyOrderListFragmentSubcomponent.class
)
public abstract class MyOrderListFragmentModule {
  private MyOrderListFragmentModule() {
  }

  @Subcomponent(
      modules = ExtraModule.class
  )
  public interface MyOrderListFragmentSubcomponent extends AndroidInjector<MyOrderListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MyOrderListFragment> {
    }
  }

  /**
   * Only MyOrderListFragment resolves to this entry; each fragment class can appear once as a key
   * in the map.
   */
  @Binds
  @IntoMap
  @FragmentKey(MyOrderListFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindMyOrderListFragment(
      MyOrderListFragmentSubcomponent.Builder builder);
}
