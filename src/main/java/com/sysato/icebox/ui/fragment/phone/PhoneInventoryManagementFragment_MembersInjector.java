/*
 * Gives a PhoneInventoryManagementFragment its FoodInventoryPresenter through the dagger
 * MembersInjector contract. The factory method create stores a Provider. Each injectMembers call
 * fetches one presenter from it and passes it with the fragment to
 * BaseFragment_MembersInjector.injectPresenter.
 */
package com.sysato.icebox.ui.fragment.phone;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.icebox.presenter.FoodInventoryPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PhoneInventoryManagementFragment_MembersInjector implements MembersInjector {
    private final Provider<FoodInventoryPresenter> provider;

    public PhoneInventoryManagementFragment_MembersInjector(Provider<FoodInventoryPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<PhoneInventoryManagementFragment> create(Provider<FoodInventoryPresenter> provider) {
        return new PhoneInventoryManagementFragment_MembersInjector(provider);
    }

    public void injectFragment(PhoneInventoryManagementFragment fragment) {
        BaseFragment_MembersInjector.injectPresenter(fragment, provider.get());
    }

    @Override
    public void injectMembers(Object fragment) {
        // The argument is typed Object because the interface is used raw, so passing another type
        // fails with a ClassCastException.
        injectFragment((PhoneInventoryManagementFragment) fragment);
    }
}
