/*
 * Injects a PlaceholderPresenter into a PhoneFoodTypeOptionFragment through the dagger
 * MembersInjector contract. create wraps a Provider. Each injectMembers call casts its argument,
 * asks the provider for one presenter and hands fragment and presenter to
 * BaseFragment_MembersInjector.injectPresenter.
 */
package com.sysato.icebox.ui.fragment.phone;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.icebox.presenter.PlaceholderPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PhoneFoodTypeOptionFragment_MembersInjector implements MembersInjector {
    private final Provider<PlaceholderPresenter> provider;

    public PhoneFoodTypeOptionFragment_MembersInjector(Provider<PlaceholderPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<PhoneFoodTypeOptionFragment> create(Provider<PlaceholderPresenter> provider) {
        return new PhoneFoodTypeOptionFragment_MembersInjector(provider);
    }

    public void injectFragment(PhoneFoodTypeOptionFragment fragment) {
        BaseFragment_MembersInjector.injectPresenter(fragment, provider.get());
    }

    @Override
    public void injectMembers(Object fragment) {
        // The raw MembersInjector interface delivers the argument as Object, so any other type
        // fails here with a ClassCastException.
        injectFragment((PhoneFoodTypeOptionFragment) fragment);
    }
}
