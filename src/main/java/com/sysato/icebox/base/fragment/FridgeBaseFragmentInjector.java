/*
 * Dagger MembersInjector for FridgeBaseFragment subclasses that sets only the presenter:
 * injectMembers forwards to injectFragment, which calls the presenter Provider once per injection
 * and passes the result to BaseFragment_MembersInjector.injectPresenter; unlike the activity
 * injector, no fragment injector is involved.
 */
package com.sysato.icebox.base.fragment;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.icebox.base.presenter.FridgePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for FridgeBaseFragment.
 */
@SuppressWarnings({"unchecked", "WeakerAccess"})
public final class FridgeBaseFragmentInjector<T extends FridgePresenter> implements MembersInjector<FridgeBaseFragment<T>> {
    private final Provider<T> presenter;

    public FridgeBaseFragmentInjector(Provider<T> presenter) {
        this.presenter = presenter;
    }

    public static <T extends FridgePresenter> MembersInjector<FridgeBaseFragment<T>> create(Provider<T> presenter) {
        return new FridgeBaseFragmentInjector<T>(presenter);
    }

    @Override
    public void injectMembers(FridgeBaseFragment<T> instance) {
        injectFragment(instance);
    }

    public void injectFragment(FridgeBaseFragment<T> instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, presenter.get());
    }
}
