/*
 * Dagger MembersInjector that fills BaseFragment.presenter: injectMembers casts the instance and
 * calls injectFragment, which takes a presenter from the provider on every injection and writes it
 * through injectPresenter.
 */
package com.sysato.common.base.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.sysato.common.base.presenter.Presenter;

public final class BaseFragment_MembersInjector<T extends Presenter> implements MembersInjector {
    private final Provider<T> presenterProvider;

    public BaseFragment_MembersInjector(Provider<T> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static <T extends Presenter> MembersInjector<BaseFragment<T>> create(Provider<T> presenterProvider) {
        return new BaseFragment_MembersInjector(presenterProvider);
    }

    /**
     * Static so other injectors, such as the BaseMainFragment one, can reuse it; it writes the
     * protected field directly from the same package.
     */
    public static <T extends Presenter> void injectPresenter(BaseFragment<T> fragment, T presenter) {
        fragment.presenter = presenter;
    }

    public void injectFragment(BaseFragment<T> fragment) {
        injectPresenter(fragment, presenterProvider.get()); //注入时进行presenter 绑定
    }

    @Override
    public void injectMembers(Object instance) {
        this.injectFragment((BaseFragment<T>) instance);
    }
}
