/*
 * Sets the injected members of a mall activity for Dagger. It takes one provider for the fragment
 * dispatcher and one for the T presenter. On each injectMembers call it pulls a value from both
 * and hands them to ActivityMembersInjector's static setters. create is the static entry point
 * Dagger wiring calls.
 */
package com.sysato.mall.base.activity;

import android.support.v4.app.Fragment;

import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.mall.base.presenter.MallPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MallBaseActivityInjector<T extends MallPresenter> implements MembersInjector<MallBaseActivity<T>> {
    /**
     * Supplies the DispatchingAndroidInjector for support-library fragments hosted by the
     * activity.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;
    private final Provider<T> presenterProvider;

    public MallBaseActivityInjector(Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider, Provider<T> presenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static <T extends MallPresenter> MembersInjector<MallBaseActivity<T>> create(Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider, Provider<T> presenterProvider) {
        return new MallBaseActivityInjector<T>(androidInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(MallBaseActivity<T> instance) {
        // Sets the fragment injector before the presenter. get() runs on each injectMembers call,
        // so whether activities share a presenter depends only on the provider's scope.
        ActivityMembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
        ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
