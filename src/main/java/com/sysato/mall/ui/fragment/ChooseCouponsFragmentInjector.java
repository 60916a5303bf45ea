/*
 * Fills in the presenter of a ChooseCouponsFragment: each injection pulls one CartPresenter from
 * the held provider and passes it, with the fragment, to
 * BaseFragment_MembersInjector.injectPresenter.
 */
package com.sysato.mall.ui.fragment;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.mall.presenter.CartPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChooseCouponsFragmentInjector
  implements MembersInjector<ChooseCouponsFragment>
{
  /**
   * Kept as a provider so the presenter is requested at each injection, not when this injector is
   * built.
   */
  private final Provider<CartPresenter> presenterProvider;
  
  public ChooseCouponsFragmentInjector(Provider<CartPresenter> provider)
  {
    this.presenterProvider = provider;
  }
  
  public static MembersInjector<ChooseCouponsFragment> create(Provider<CartPresenter> provider)
  {
    return new ChooseCouponsFragmentInjector(provider);
  }
  
  public void injectFragment(ChooseCouponsFragment fragment)
  {
    BaseFragment_MembersInjector.injectPresenter(fragment, this.presenterProvider.get());
  }
  
  @Override
  public void injectMembers(ChooseCouponsFragment fragment)
  {
    injectFragment(fragment);
  }
}
