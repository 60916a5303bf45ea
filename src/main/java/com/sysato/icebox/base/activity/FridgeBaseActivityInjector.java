/*
 * Dagger MembersInjector that fills in the fragment injector and the presenter of a
 * FridgeBaseActivity subclass. The static create factory wraps two Providers. When Dagger calls
 * injectMembers, it passes straight to injectActivity, which takes one value from each Provider
 * and hands it to the ActivityMembersInjector helpers. The Providers are queried only at injection
 * time, not at construction, so get() is called again on every injection.
 */
package com.sysato.icebox.base.activity;

import android.support.v4.app.Fragment;

import com.sysato.common.base.activity.ActivityMembersInjector;
import com.sysato.icebox.base.presenter.FridgePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "WeakerAccess"})
public final class FridgeBaseActivityInjector<T extends FridgePresenter> implements MembersInjector<FridgeBaseActivity<T>> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

    private final Provider<T> presenter;

    public FridgeBaseActivityInjector(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
            Provider<T> presenter) {
        this.fragmentInjector = fragmentInjector;
        this.presenter = presenter;
    }

    // Static factory that builds a new injector on every call, with no caching.
    public static <T extends FridgePresenter> MembersInjector<FridgeBaseActivity<T>> create(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
            Provider<T> presenter) {
        return new FridgeBaseActivityInjector<T>(fragmentInjector, presenter);
    }

    @Override
    public void injectMembers(FridgeBaseActivity<T> instance) {
        injectActivity(instance);
    }

    // The fragment injector is set before the presenter, so if presenter.get() throws, the
    // activity is left with only its fragment injector set.
    public void injectActivity(FridgeBaseActivity<T> instance) {
        ActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector.get());
        ActivityMembersInjector.injectPresenter(instance, presenter.get());
    }
}
