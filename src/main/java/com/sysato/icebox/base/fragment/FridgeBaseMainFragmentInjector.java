/*
 * Dagger MembersInjector for FridgeBaseMainFragment subclasses: injectMembers forwards to
 * injectFragment, which calls the presenter Provider once per injection and hands the result to
 * BaseFragment_MembersInjector.injectPresenter, the same helper the plain fragment injector uses.
 */
package com.sysato.icebox.base.fragment;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.icebox.base.presenter.FridgePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for FridgeBaseMainFragment.
 */
@SuppressWarnings({"unchecked", "WeakerAccess"})
public final class FridgeBaseMainFragmentInjector<T extends FridgePresenter> implements MembersInjector<FridgeBaseMainFragment<T>> {
    private final Provider<T> presenter;

    public FridgeBaseMainFragmentInjector(Provider<T> presenter) {
        this.presenter = presenter;
    }

    public static <T extends FridgePresenter> MembersInjector<FridgeBaseMainFragment<T>> create(Provider<T> presenter) {
        return new FridgeBaseMainFragmentInjector<T>(presenter);
    }

    @Override
    public void injectMembers(FridgeBaseMainFragment<T> instance) {
        injectFragment(instance);
    }

    public void injectFragment(FridgeBaseMainFragment<T> instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, presenter.get());
    }
}
