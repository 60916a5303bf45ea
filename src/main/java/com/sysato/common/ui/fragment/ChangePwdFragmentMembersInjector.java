/*
 * Dagger members injector for ChangePwdFragment: injectMembers delegates to injectFragment, which
 * takes an AccountBindPresenter from the provider on each injection and passes it with the
 * fragment to BaseFragment_MembersInjector.injectPresenter. The provider is fixed at construction,
 * directly or through create.
 */
package com.sysato.common.ui.fragment;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.common.presenter.AccountBindPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ChangePwdFragmentMembersInjector implements MembersInjector<ChangePwdFragment> {
	private final Provider<AccountBindPresenter> presenterProvider;

	public ChangePwdFragmentMembersInjector(Provider<AccountBindPresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<ChangePwdFragment> create(Provider<AccountBindPresenter> presenterProvider) {
		return new ChangePwdFragmentMembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(ChangePwdFragment instance) {
		injectFragment(instance);
	}

	public void injectFragment(ChangePwdFragment instance) {
		BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
	}
}
