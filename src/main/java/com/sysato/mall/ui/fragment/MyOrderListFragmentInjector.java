/*
 * Supplies a MyOrderListFragment with an OrderPresenter by asking the provider for one at each
 * injection and passing it to BaseFragment_MembersInjector.injectPresenter.
 */
package com.sysato.mall.ui.fragment;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.mall.presenter.OrderPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyOrderListFragmentInjector
  implements MembersInjector<MyOrderListFragment>
{
  private final Provider<OrderPresenter> presenterProvider;
  
  public MyOrderListFragmentInjector(Provider<OrderPresenter> provider)
  {
    this.presenterProvider = provider;
  }
  
  public static MembersInjector<MyOrderListFragment> create(Provider<OrderPresenter> provider)
  {
    return new MyOrderListFragmentInjector(provider);
  }
  
  /**
   * One get() per call; no presenter is cached between injections.
   */
  public void injectFragment(MyOrderListFragment fragment)
  {
    BaseFragment_MembersInjector.injectPresenter(fragment, this.presenterProvider.get());
  }
  
  /**
   * Delegates to injectFragment, which can also be called directly.
   */
  @Override
  public void injectMembers(MyOrderListFragment fragment)
  {
    injectFragment(fragment);
  }
}
