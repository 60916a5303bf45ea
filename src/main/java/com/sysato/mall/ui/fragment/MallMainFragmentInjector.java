/*
 * Sets the presenter of a MallMainFragment, drawing one CouponPresenter2 from the provider per
 * injection and applying it through BaseFragment_MembersInjector.injectPresenter.
 */
package com.sysato.mall.ui.fragment;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.mall.presenter.CouponPresenter2;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MallMainFragmentInjector
  implements MembersInjector<MallMainFragment>
{
  /**
   * Held unresolved, so the presenter is fetched only when injectFragment runs.
   */
  private final Provider<CouponPresenter2> presenterProvider;
  
  public MallMainFragmentInjector(Provider<CouponPresenter2> provider)
  {
    this.presenterProvider = provider;
  }
  
  /**
   * Only wraps the constructor and exposes the interface type.
   */
  public static MembersInjector<MallMainFragment> create(Provider<CouponPresenter2> provider)
  {
    return new MallMainFragmentInjector(provider);
  }
  
  public void injectFragment(MallMainFragment fragment)
  {
    BaseFragment_MembersInjector.injectPresenter(fragment, this.presenterProvider.get());
  }
  
  @Override
  public void injectMembers(MallMainFragment fragment)
  {
    injectFragment(fragment);
  }
}
