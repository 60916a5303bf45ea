/*
 * Hands a GroupPresenter to a PhoneMessageManagementFragment under the dagger MembersInjector
 * contract. The stored Provider is queried once per injection, and both objects go on to
 * BaseFragment_MembersInjector.injectPresenter.
 */
package com.sysato.icebox.ui.fragment.phone;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.icebox.presenter.GroupPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PhoneMessageManagementFragment_MembersInjector implements MembersInjector {
    private final Provider<GroupPresenter> provider;

    public PhoneMessageManagementFragment_MembersInjector(Provider<GroupPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<PhoneMessageManagementFragment> create(Provider<GroupPresenter> provider) {
        return new PhoneMessageManagementFragment_MembersInjector(provider);
    }

    public void injectFragment(PhoneMessageManagementFragment fragment) {
        BaseFragment_MembersInjector.injectPresenter(fragment, provider.get());
    }

    @Override
    public void injectMembers(Object fragment) {
        // A ClassCastException is thrown here for any object that is not a
        // PhoneMessageManagementFragment.
        injectFragment((PhoneMessageManagementFragment) fragment);
    }
}
