/*
 * Gives a ChooseDeliverTimeFragment its presenter by taking one DeliveryTimePresenter from the
 * provider per injection and handing both to the shared
 * BaseFragment_MembersInjector.injectPresenter.
 */
package com.sysato.mall.ui.fragment;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.mall.presenter.DeliveryTimePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChooseDeliverTimeFragmentInjector
  implements MembersInjector<ChooseDeliverTimeFragment>
{
  private final Provider<DeliveryTimePresenter> presenterProvider;
  
  public ChooseDeliverTimeFragmentInjector(Provider<DeliveryTimePresenter> provider)
  {
    this.presenterProvider = provider;
  }
  
  public static MembersInjector<ChooseDeliverTimeFragment> create(Provider<DeliveryTimePresenter> provider)
  {
    return new ChooseDeliverTimeFragmentInjector(provider);
  }
  
  /**
   * Calls get() on every call, so injecting the same fragment twice asks the provider twice.
   */
  public void injectFragment(ChooseDeliverTimeFragment fragment)
  {
    BaseFragment_MembersInjector.injectPresenter(fragment, this.presenterProvider.get());
  }
  
  /**
   * Framework entry point; it only forwards to injectFragment.
   */
  @Override
  public void injectMembers(ChooseDeliverTimeFragment fragment)
  {
    injectFragment(fragment);
  }
}
