/*
 * Gives a MallTypeContainerFragment its CategoryPresenter; the presenter is pulled from the
 * provider at each injection and set through the shared
 * BaseFragment_MembersInjector.injectPresenter.
 */
package com.sysato.mall.ui.fragment;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.mall.presenter.CategoryPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MallTypeContainerFragmentInjector
  implements MembersInjector<MallTypeContainerFragment>
{
  /**
   * A provider rather than an instance, so building this injector does not build a presenter.
   */
  private final Provider<CategoryPresenter> presenterProvider;
  
  public MallTypeContainerFragmentInjector(Provider<CategoryPresenter> provider)
  {
    this.presenterProvider = provider;
  }
  
  public static MembersInjector<MallTypeContainerFragment> create(Provider<CategoryPresenter> provider)
  {
    return new MallTypeContainerFragmentInjector(provider);
  }
  
  public void injectFragment(MallTypeContainerFragment fragment)
  {
    BaseFragment_MembersInjector.injectPresenter(fragment, this.presenterProvider.get());
  }
  
  /**
   * Framework entry point, doing the same work as injectFragment.
   */
  @Override
  public void injectMembers(MallTypeContainerFragment fragment)
  {
    injectFragment(fragment);
  }
}
