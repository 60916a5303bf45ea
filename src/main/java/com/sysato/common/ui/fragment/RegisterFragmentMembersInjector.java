/*
 * Dagger members injector for RegisterFragment that fills two fields from providers fixed at
 * construction. injectMembers delegates to injectFragment, which first hands a ReminderPresenter
 * to BaseFragment_MembersInjector.injectPresenter and then assigns a UserRepository to the
 * fragment's dataManager field via injectDataManager. Each provider's get runs once per injection.
 */
package com.sysato.common.ui.fragment;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.common.core.UserRepository;
import com.sysato.common.presenter.ReminderPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RegisterFragmentMembersInjector implements MembersInjector<RegisterFragment> {
	private final Provider<ReminderPresenter> registerPresenterProvider;
	private final Provider<UserRepository> appSessionProvider;

	public RegisterFragmentMembersInjector(Provider<ReminderPresenter> registerPresenterProvider, Provider<UserRepository> appSessionProvider) {
		this.registerPresenterProvider = registerPresenterProvider;
		this.appSessionProvider = appSessionProvider;
	}

	public static MembersInjector<RegisterFragment> create(Provider<ReminderPresenter> registerPresenterProvider, Provider<UserRepository> appSessionProvider) {
		return new RegisterFragmentMembersInjector(registerPresenterProvider, appSessionProvider);
	}

	@Override
	public void injectMembers(RegisterFragment instance) {
		injectFragment(instance);
	}

	/**
	 * Assigns the field directly, so dataManager must stay accessible from this package; it can
	 * also be called alone to set a chosen repository.
	 */
	public static void injectDataManager(RegisterFragment instance, UserRepository dataManager) {
		instance.dataManager = dataManager;
	}

	public void injectFragment(RegisterFragment instance) {
		BaseFragment_MembersInjector.injectPresenter(instance, registerPresenterProvider.get());
		injectDataManager(instance, appSessionProvider.get());
	}
}
