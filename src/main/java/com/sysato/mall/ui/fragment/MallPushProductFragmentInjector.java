/*
 * Injects a MallPushProductFragment with a HomePresenter: injectFragment takes one presenter from
 * the provider and hands it, with the fragment, to BaseFragment_MembersInjector.injectPresenter.
 */
package com.sysato.mall.ui.fragment;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.mall.presenter.HomePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MallPushProductFragmentInjector
  implements MembersInjector<MallPushProductFragment>
{
  private final Provider<HomePresenter> presenterProvider;
  
  public MallPushProductFragmentInjector(Provider<HomePresenter> provider)
  {
    this.presenterProvider = provider;
  }
  
  /**
   * Factory returning the interface type, so callers need not depend on this class.
   */
  public static MembersInjector<MallPushProductFragment> create(Provider<HomePresenter> provider)
  {
    return new MallPushProductFragmentInjector(provider);
  }
  
  public void injectFragment(MallPushProductFragment fragment)
  {
    BaseFragment_MembersInjector.injectPresenter(fragment, this.presenterProvider.get());
  }
  
  /**
   * Only forwards to injectFragment.
   */
  @Override
  public void injectMembers(MallPushProductFragment fragment)
  {
    injectFragment(fragment);
  }
}
