/*
 * Injects the presenter of a BaseMainFragment by taking one from the provider on each injection
 * and passing it to BaseFragment_MembersInjector.injectPresenter, where the field-setting logic
 * lives; injectMembers casts and delegates.
 */
package com.sysato.common.base.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.sysato.common.base.presenter.Presenter;

public final class BaseMainFragment_MembersInjector<T extends Presenter> implements MembersInjector {
    private final Provider<T> presenterProvider;

    public BaseMainFragment_MembersInjector(Provider<T> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static <T extends Presenter> MembersInjector<BaseMainFragment<T>> create(Provider<T> presenterProvider) {
        return new BaseMainFragment_MembersInjector(presenterProvider);
    }

    public void injectFragment(BaseMainFragment<T> fragment) {
        BaseFragment_MembersInjector.injectPresenter(fragment, presenterProvider.get());
    }

    @Override
    public void injectMembers(Object instance) {
        this.injectFragment((BaseMainFragment<T>) instance);
    }
}
