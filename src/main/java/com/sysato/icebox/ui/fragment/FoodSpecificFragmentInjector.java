/*
 * Dagger members injector that gives FoodSpecificFragment a ClassifySyncPresenter: create or the
 * constructor keeps the provider, and each injectMembers call goes through injectFragment, which
 * takes a presenter from the provider and hands it to
 * BaseFragment_MembersInjector.injectPresenter.
 */
package com.sysato.icebox.ui.fragment;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.icebox.presenter.ClassifySyncPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FoodSpecificFragmentInjector implements MembersInjector<FoodSpecificFragment> {
  private final Provider<ClassifySyncPresenter> presenterProvider;

  public FoodSpecificFragmentInjector(Provider<ClassifySyncPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FoodSpecificFragment> create(Provider<ClassifySyncPresenter> presenterProvider) {
    return new FoodSpecificFragmentInjector(presenterProvider);}

  @Override
  public void injectMembers(FoodSpecificFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(FoodSpecificFragment instance) {
    // A presenter is requested from the provider on every injection, not once at construction.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }

}
