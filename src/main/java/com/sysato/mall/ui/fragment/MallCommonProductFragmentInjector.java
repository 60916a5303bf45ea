/*
 * Wires a ProductListPresenter into a MallCommonProductFragment: each injectMembers call forwards
 * to injectFragment, which asks the provider for one presenter and passes it to
 * BaseFragment_MembersInjector.injectPresenter.
 */
package com.sysato.mall.ui.fragment;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.mall.presenter.ProductListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MallCommonProductFragmentInjector
  implements MembersInjector<MallCommonProductFragment>
{
  private final Provider<ProductListPresenter> presenterProvider;
  
  public MallCommonProductFragmentInjector(Provider<ProductListPresenter> provider)
  {
    this.presenterProvider = provider;
  }
  
  public static MembersInjector<MallCommonProductFragment> create(Provider<ProductListPresenter> provider)
  {
    return new MallCommonProductFragmentInjector(provider);
  }
  
  /**
   * The provider decides whether each get() yields a new or a shared presenter; this class does
   * not cache it.
   */
  public void injectFragment(MallCommonProductFragment fragment)
  {
    BaseFragment_MembersInjector.injectPresenter(fragment, this.presenterProvider.get());
  }
  
  @Override
  public void injectMembers(MallCommonProductFragment fragment)
  {
    injectFragment(fragment);
  }
}
