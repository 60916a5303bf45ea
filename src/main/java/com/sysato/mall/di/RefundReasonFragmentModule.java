/*
 * Registers a dagger-android subcomponent for RefundReasonFragment that installs the common
 * ExtraModule, and binds its Builder into the map of fragment injector factories.
 */
package com.sysato.mall.di;

import android.support.v4.app.Fragment;

import com.sysato.common.di.module.ExtraModule;
import com.sysato.mall.ui.fragment.RefundReasonFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = RefundReasonFragmentModule.RefundReasonFragmentSubcomponent.class
)
public abstract class RefundReasonFragmentModule {
  private RefundReasonFragmentModule() {
  }

  @Subcomponent(
      modules = ExtraModule.class
  )
  public interface RefundReasonFragmentSubcomponent extends AndroidInjector<RefundReasonFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RefundReasonFragment> {
    }
  }

  /**
   * The key RefundReasonFragment.class selects this builder when that fragment is injected; the
   * same key cannot appear twice in the map.
   */
  @Binds
  @IntoMap
  @FragmentKey(RefundReasonFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindRefundReasonFragment(
      RefundReasonFragmentSubcomponent.Builder builder);
}
