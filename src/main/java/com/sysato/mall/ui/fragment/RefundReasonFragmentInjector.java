/*
 * Gives a RefundReasonFragment its ReturnPresenter by pulling one from the provider at each
 * injection and setting it through BaseFragment_MembersInjector.injectPresenter, matching the
 * fragment's MallBaseFragment<ReturnPresenter> type.
 */
package com.sysato.mall.ui.fragment;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.mall.presenter.ReturnPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RefundReasonFragmentInjector
  implements MembersInjector<RefundReasonFragment>
{
  /**
   * Not resolved at construction; get() runs inside injectFragment.
   */
  private final Provider<ReturnPresenter> presenterProvider;
  
  public RefundReasonFragmentInjector(Provider<ReturnPresenter> provider)
  {
    this.presenterProvider = provider;
  }
  
  /**
   * Only wraps the constructor and returns the interface type.
   */
  public static MembersInjector<RefundReasonFragment> create(Provider<ReturnPresenter> provider)
  {
    return new RefundReasonFragmentInjector(provider);
  }
  
  public void injectFragment(RefundReasonFragment fragment)
  {
    BaseFragment_MembersInjector.injectPresenter(fragment, this.presenterProvider.get());
  }
  
  @Override
  public void injectMembers(RefundReasonFragment fragment)
  {
    injectFragment(fragment);
  }
}
