/*
 * Supplies a PhoneInventoryMainFragment with a JoinGroupPresenter under the dagger MembersInjector
 * contract. The stored Provider is asked for a presenter on every injection, and the result goes
 * to BaseFragment_MembersInjector.injectPresenter together with the fragment.
 */
package com.sysato.icebox.ui.fragment.phone;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.icebox.presenter.JoinGroupPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PhoneInventoryMainFragment_MembersInjector implements MembersInjector {
    private final Provider<JoinGroupPresenter> provider;

    public PhoneInventoryMainFragment_MembersInjector(Provider<JoinGroupPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<PhoneInventoryMainFragment> create(Provider<JoinGroupPresenter> provider) {
        return new PhoneInventoryMainFragment_MembersInjector(provider);
    }

    public void injectFragment(PhoneInventoryMainFragment fragment) {
        BaseFragment_MembersInjector.injectPresenter(fragment, provider.get());
    }

    @Override
    public void injectMembers(Object fragment) {
        // The cast turns a wrong argument type into a ClassCastException before any presenter is
        // requested.
        injectFragment((PhoneInventoryMainFragment) fragment);
    }
}
