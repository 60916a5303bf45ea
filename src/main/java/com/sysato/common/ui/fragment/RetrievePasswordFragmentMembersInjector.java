/*
 * Dagger members injector for RetrievePasswordFragment that fills two fields from providers fixed
 * at construction. injectMembers delegates to injectFragment, which first hands a
 * BlacklistPresenter to BaseFragment_MembersInjector.injectPresenter and then assigns a
 * UserRepository to the fragment's dataManager field through injectDataManager. Each provider's
 * get runs once per injection, presenter before repository.
 */
package com.sysato.common.ui.fragment;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.common.core.UserRepository;
import com.sysato.common.presenter.BlacklistPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RetrievePasswordFragmentMembersInjector implements MembersInjector<RetrievePasswordFragment> {
	private final Provider<BlacklistPresenter> retrievePasswordPresenterProvider;
	private final Provider<UserRepository> appSessionProvider;

	public RetrievePasswordFragmentMembersInjector(Provider<BlacklistPresenter> retrievePasswordPresenterProvider, Provider<UserRepository> appSessionProvider) {
		this.retrievePasswordPresenterProvider = retrievePasswordPresenterProvider;
		this.appSessionProvider = appSessionProvider;
	}

	public static MembersInjector<RetrievePasswordFragment> create(Provider<BlacklistPresenter> retrievePasswordPresenterProvider, Provider<UserRepository> appSessionProvider) {
		return new RetrievePasswordFragmentMembersInjector(retrievePasswordPresenterProvider, appSessionProvider);
	}

	@Override
	public void injectMembers(RetrievePasswordFragment instance) {
		injectFragment(instance);
	}

	/**
	 * Assigns the field directly, so dataManager must stay accessible from this package; callers
	 * may also use it alone to set a particular repository instance.
	 */
	public static void injectDataManager(RetrievePasswordFragment instance, UserRepository dataManager) {
		instance.dataManager = dataManager;
	}

	public void injectFragment(RetrievePasswordFragment instance) {
		BaseFragment_MembersInjector.injectPresenter(instance, retrievePasswordPresenterProvider.get());
		injectDataManager(instance, appSessionProvider.get());
	}
}
