/*
 * Dagger members injector for MallBaseMainFragment. It reuses BaseFragment_MembersInjector to set
 * the presenter, which compiles because the main fragment is a BaseFragment subtype.
 */
package com.sysato.mall.base.fragment;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.mall.base.presenter.MallPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MallBaseMainFragmentInjector<T extends MallPresenter> implements MembersInjector<MallBaseMainFragment<T>> {
    private final Provider<T> presenterProvider;

    public MallBaseMainFragmentInjector(Provider<T> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static <T extends MallPresenter> MembersInjector<MallBaseMainFragment<T>> create(Provider<T> presenterProvider) {
        return new MallBaseMainFragmentInjector<T>(presenterProvider);
    }

    @Override
    public void injectMembers(MallBaseMainFragment<T> instance) {
        // Pulls a presenter from the provider on each call; its scope decides whether fragments
        // share one.
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
