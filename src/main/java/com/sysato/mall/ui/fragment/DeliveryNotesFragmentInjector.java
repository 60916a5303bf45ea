/*
 * Supplies a DeliveryNotesFragment with a SettingsPresenter at injection time; the presenter comes
 * from the held provider and is set through the shared
 * BaseFragment_MembersInjector.injectPresenter.
 */
package com.sysato.mall.ui.fragment;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.mall.presenter.SettingsPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeliveryNotesFragmentInjector
  implements MembersInjector<DeliveryNotesFragment>
{
  /**
   * Not resolved in the constructor; get() is called only when a fragment is injected.
   */
  private final Provider<SettingsPresenter> presenterProvider;
  
  public DeliveryNotesFragmentInjector(Provider<SettingsPresenter> provider)
  {
    this.presenterProvider = provider;
  }
  
  public static MembersInjector<DeliveryNotesFragment> create(Provider<SettingsPresenter> provider)
  {
    return new DeliveryNotesFragmentInjector(provider);
  }
  
  public void injectFragment(DeliveryNotesFragment fragment)
  {
    BaseFragment_MembersInjector.injectPresenter(fragment, this.presenterProvider.get());
  }
  
  /**
   * Delegates so that callers holding the concrete type can also use injectFragment directly.
   */
  @Override
  public void injectMembers(DeliveryNotesFragment fragment)
  {
    injectFragment(fragment);
  }
}
