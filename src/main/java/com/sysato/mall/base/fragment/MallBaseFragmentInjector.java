/*
 * Dagger members injector for MallBaseFragment. It holds one presenter provider and, for each
 * fragment, passes the provider's value to BaseFragment_MembersInjector.
 */
package com.sysato.mall.base.fragment;

import com.sysato.common.base.fragment.BaseFragment_MembersInjector;
import com.sysato.mall.base.presenter.MallPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MallBaseFragmentInjector<T extends MallPresenter> implements MembersInjector<MallBaseFragment<T>> {
    private final Provider<T> presenterProvider;

    public MallBaseFragmentInjector(Provider<T> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static <T extends MallPresenter> MembersInjector<MallBaseFragment<T>> create(Provider<T> presenterProvider) {
        return new MallBaseFragmentInjector<T>(presenterProvider);
    }

    @Override
    public void injectMembers(MallBaseFragment<T> instance) {
        // Only the presenter is set here; get() runs once per fragment injected.
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
