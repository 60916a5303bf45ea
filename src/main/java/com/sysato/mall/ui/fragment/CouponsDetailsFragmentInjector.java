/*
 * Injects a CouponsDetailsFragment with a CouponPresenter: injectMembers forwards to
 * injectFragment, which gets one presenter from the provider and sets it through
 * BaseFragment_MembersInjector.injectPresenter.
 */
package com.sysato.mall.ui.fragment;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.mall.presenter.CouponPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CouponsDetailsFragmentInjector
  implements MembersInjector<CouponsDetailsFragment>
{
  private final Provider<CouponPresenter> presenterProvider;
  
  public CouponsDetailsFragmentInjector(Provider<CouponPresenter> provider)
  {
    this.presenterProvider = provider;
  }
  
  /**
   * Static factory that only wraps the constructor and returns the instance typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<CouponsDetailsFragment> create(Provider<CouponPresenter> provider)
  {
    return new CouponsDetailsFragmentInjector(provider);
  }
  
  public void injectFragment(CouponsDetailsFragment fragment)
  {
    BaseFragment_MembersInjector.injectPresenter(fragment, this.presenterProvider.get());
  }
  
  @Override
  public void injectMembers(CouponsDetailsFragment fragment)
  {
    injectFragment(fragment);
  }
}
