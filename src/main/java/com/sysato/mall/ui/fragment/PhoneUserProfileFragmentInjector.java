/*
 * Injects the CommentPresenter of a PhoneUserProfileFragment, matching that fragment's
 * MallBaseMainFragment<CommentPresenter> type; one presenter is taken from the provider per
 * injection and set via BaseFragment_MembersInjector.injectPresenter.
 */
package com.sysato.mall.ui.fragment;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.mall.presenter.CommentPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PhoneUserProfileFragmentInjector
  implements MembersInjector<PhoneUserProfileFragment>
{
  /**
   * Held unresolved, so presenter creation waits until a fragment is injected.
   */
  private final Provider<CommentPresenter> presenterProvider;
  
  public PhoneUserProfileFragmentInjector(Provider<CommentPresenter> provider)
  {
    this.presenterProvider = provider;
  }
  
  public static MembersInjector<PhoneUserProfileFragment> create(Provider<CommentPresenter> provider)
  {
    return new PhoneUserProfileFragmentInjector(provider);
  }
  
  public void injectFragment(PhoneUserProfileFragment fragment)
  {
    BaseFragment_MembersInjector.injectPresenter(fragment, this.presenterProvider.get());
  }
  
  /**
   * Framework entry point; it only forwards.
   */
  @Override
  public void injectMembers(PhoneUserProfileFragment fragment)
  {
    injectFragment(fragment);
  }
}
