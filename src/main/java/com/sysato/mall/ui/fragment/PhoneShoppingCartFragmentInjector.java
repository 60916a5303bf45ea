/*
 * Sets the ShoppingCartPresenter of a PhoneShoppingCartFragment: injectMembers forwards to
 * injectFragment, which takes one presenter from the provider and passes it to
 * BaseFragment_MembersInjector.injectPresenter.
 */
package com.sysato.mall.ui.fragment;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.mall.presenter.ShoppingCartPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PhoneShoppingCartFragmentInjector
  implements MembersInjector<PhoneShoppingCartFragment>
{
  /**
   * Queried once per injected fragment; whether that yields a new presenter is up to the provider.
   */
  private final Provider<ShoppingCartPresenter> presenterProvider;
  
  public PhoneShoppingCartFragmentInjector(Provider<ShoppingCartPresenter> provider)
  {
    this.presenterProvider = provider;
  }
  
  /**
   * Only wraps the constructor.
   */
  public static MembersInjector<PhoneShoppingCartFragment> create(Provider<ShoppingCartPresenter> provider)
  {
    return new PhoneShoppingCartFragmentInjector(provider);
  }
  
  public void injectFragment(PhoneShoppingCartFragment fragment)
  {
    BaseFragment_MembersInjector.injectPresenter(fragment, this.presenterProvider.get());
  }
  
  @Override
  public void injectMembers(PhoneShoppingCartFragment fragment)
  {
    injectFragment(fragment);
  }
}
