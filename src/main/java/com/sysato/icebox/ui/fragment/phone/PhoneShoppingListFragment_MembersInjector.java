/*
 * Injects a ShoppingListPresenter into a PhoneShoppingListFragment through the dagger
 * MembersInjector contract. create keeps the Provider. Every injectMembers call casts the
 * fragment, takes one presenter from the provider and forwards both to
 * BaseFragment_MembersInjector.injectPresenter.
 */
package com.sysato.icebox.ui.fragment.phone;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.icebox.presenter.ShoppingListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PhoneShoppingListFragment_MembersInjector implements MembersInjector {

    private final Provider<ShoppingListPresenter> provider;

    public PhoneShoppingListFragment_MembersInjector(Provider<ShoppingListPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<PhoneShoppingListFragment> create(Provider<ShoppingListPresenter> provider) {
        return new PhoneShoppingListFragment_MembersInjector(provider);
    }

    public void injectFragment(PhoneShoppingListFragment fragment) {
        BaseFragment_MembersInjector.injectPresenter(fragment, provider.get());
    }

    @Override
    public void injectMembers(Object fragment) {
        // The raw interface passes Object, so a wrong type ends in a ClassCastException.
        injectFragment((PhoneShoppingListFragment) fragment);
    }
}
