/*
 * Injects an InvitePresenter into a PersonalCenterFragment: the presenter is fetched from the
 * provider when injection runs and set through BaseFragment_MembersInjector.injectPresenter.
 */
package com.sysato.mall.ui.fragment;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.mall.presenter.InvitePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PersonalCenterFragmentInjector
  implements MembersInjector<PersonalCenterFragment>
{
  /**
   * Resolved lazily in injectFragment, not in the constructor.
   */
  private final Provider<InvitePresenter> presenterProvider;
  
  public PersonalCenterFragmentInjector(Provider<InvitePresenter> provider)
  {
    this.presenterProvider = provider;
  }
  
  /**
   * Static factory; it only wraps the constructor and exposes the MembersInjector type.
   */
  public static MembersInjector<PersonalCenterFragment> create(Provider<InvitePresenter> provider)
  {
    return new PersonalCenterFragmentInjector(provider);
  }
  
  public void injectFragment(PersonalCenterFragment fragment)
  {
    BaseFragment_MembersInjector.injectPresenter(fragment, this.presenterProvider.get());
  }
  
  @Override
  public void injectMembers(PersonalCenterFragment fragment)
  {
    injectFragment(fragment);
  }
}
