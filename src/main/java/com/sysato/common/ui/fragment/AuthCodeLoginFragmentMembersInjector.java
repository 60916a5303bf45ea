/*
 * Dagger members injector for AuthCodeLoginFragment: it sets the base fragment's presenter to a
 * ReportPresenter and the fragment's authRepository field to a UserRepository, with both values
 * taken from the providers held since construction.
 */
package com.sysato.common.ui.fragment;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.common.core.UserRepository;
import com.sysato.common.presenter.ReportPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthCodeLoginFragmentMembersInjector implements MembersInjector<AuthCodeLoginFragment> {
    private final Provider<ReportPresenter> presenterProvider;
    private final Provider<UserRepository> dataManagerProvider;

    public AuthCodeLoginFragmentMembersInjector(Provider<ReportPresenter> presenterProvider,
                                                Provider<UserRepository> dataManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static MembersInjector<AuthCodeLoginFragment> create(
            Provider<ReportPresenter> presenterProvider,
            Provider<UserRepository> dataManagerProvider) {
        return new AuthCodeLoginFragmentMembersInjector(presenterProvider, dataManagerProvider);
    }

    /**
     * Static, so a caller holding a UserRepository can set the field without a provider; it writes
     * authRepository directly, so that field must stay visible to this package.
     */
    public static void injectDataManager(
            AuthCodeLoginFragment instance, UserRepository dataManager) {
        instance.authRepository = dataManager;
    }

    @Override
    public void injectMembers(AuthCodeLoginFragment instance) {
        // Base-class presenter first, then the fragment's own field; each provider is asked once
        // per injectMembers call.
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectDataManager(instance, dataManagerProvider.get());
    }
}
