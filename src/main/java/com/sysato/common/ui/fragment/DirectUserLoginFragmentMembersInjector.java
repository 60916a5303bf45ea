/*
 * Dagger members injector for DirectUserLoginFragment that fills two fields from providers fixed
 * at construction. injectMembers delegates to injectFragment, which first hands an AuthPresenter
 * to BaseFragment_MembersInjector.injectPresenter and then assigns a UserRepository to the
 * fragment's dataManager field through injectDataManager. Each provider's get runs once per
 * injection.
 */
package com.sysato.common.ui.fragment;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.common.core.UserRepository;
import com.sysato.common.presenter.AuthPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DirectUserLoginFragmentMembersInjector implements MembersInjector<DirectUserLoginFragment> {
	private final Provider<AuthPresenter> loginPresenterProvider;
	private final Provider<UserRepository> appSessionProvider;

	public DirectUserLoginFragmentMembersInjector(Provider<AuthPresenter> loginPresenterProvider, Provider<UserRepository> appSessionProvider) {
		this.loginPresenterProvider = loginPresenterProvider;
		this.appSessionProvider = appSessionProvider;
	}

	public static MembersInjector<DirectUserLoginFragment> create(Provider<AuthPresenter> loginPresenterProvider, Provider<UserRepository> appSessionProvider) {
		return new DirectUserLoginFragmentMembersInjector(loginPresenterProvider, appSessionProvider);
	}

	@Override
	public void injectMembers(DirectUserLoginFragment instance) {
		injectFragment(instance);
	}

	/**
	 * Assigns the field directly, so dataManager must stay accessible from this package; it can
	 * also be called alone to set a chosen repository.
	 */
	public static void injectDataManager(DirectUserLoginFragment instance, UserRepository dataManager) {
		instance.dataManager = dataManager;
	}

	public void injectFragment(DirectUserLoginFragment instance) {
		BaseFragment_MembersInjector.injectPresenter(instance, loginPresenterProvider.get());
		injectDataManager(instance, appSessionProvider.get());
	}
}
