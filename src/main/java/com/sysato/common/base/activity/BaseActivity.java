/*
 * Activity base that wires a Dagger-injected presenter into the lifecycle set up by
 * AbstractSimpleActivity and implements the BaseView callbacks with toasts and one lazily built
 * loading popup. Injection runs before the parent onCreate, so the presenter exists when
 * attachPresenter attaches this view and applies the status bar style taken from the skin index. A
 * Marker event from RxBus finishes the activity. Its subscription is kept in a composite that
 * onDestroy clears after detaching the presenter.
 */
package com.sysato.common.base.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.app.SkinAppCompatDelegateImpl;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.sysato.common.R;
import com.sysato.common.base.presenter.Presenter;
import com.sysato.common.base.view.BaseView;
import com.sysato.common.bus.RxBus;
import com.sysato.common.core.event.Marker;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.StatusBarUtils;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public abstract class BaseActivity<T extends Presenter> extends AbstractSimpleActivity
        implements BaseView, HasSupportFragmentInjector {

    @Inject protected T presenter;
    @Inject DispatchingAndroidInjector<Fragment> fragmentInjector;
    protected LoadingPopupView loadingPopup;
    private CompositeDisposable disposables;

    private void onBackClicked(View view) {
        onBackClick(view);
    }

    @Override
    public void onStatusChanged(int style) {
        applyStatusBarStyle(style);
    }

    protected void hideKeyboard(Window window) {
        if (window != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // DecorView尚未建立時不處理
            View token = window.peekDecorView();
            // peekDecorView returns null instead of creating the decor view, so a window whose
            // decor was never built is skipped.
            if (token != null) {
                inputMethodManager.hideSoftInputFromWindow(token.getWindowToken(),
                        0);
            }
        }
    }

    protected void onStateChanged(Disposable disposable) {
        // The composite is created on first use and is cleared, not disposed, in onDestroy.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    public void showToast(String message) {
        AppUtils.showToast(this, message);
    }

    protected void applyStatusBarStyle(int style) {
        // Styles 0, 1, 3, 5, 6 and 7 turn light mode on, and 2 and 4 turn it off. Any other value,
        // such as 8, leaves the status bar unchanged.
        switch (style) {
            case 0:
            case 1:
            case 3:
            case 5:
            case 6:
            case 7: {
                StatusBarUtils.setStatusBarLightMode(this, true);
                break;
            }
            case 2:
            case 4: {
                StatusBarUtils.setStatusBarLightMode(this, false);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showLoadingWithMessage(String message) {
        // One popup is built lazily and shared with showLoading. If it is already showing, the new
        // message is not applied.
        if (loadingPopup == null) {
            loadingPopup = new XPopup.Builder(this)
                    .asLoading();
        }
        if (!loadingPopup.isShow()) {
            loadingPopup
                    .setTitle(message)
                    .show();
        }
    }

    @Override
    public void showEmpty() {

    }

    @Override
    @NonNull
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void showLoading() {
        if (loadingPopup == null) {
            loadingPopup = new XPopup.Builder(this).asLoading();
        }
        if (!loadingPopup.isShow()) {
            // Shown with an empty title, so a popup reused after showLoadingWithMessage does not
            // keep the old message.
            loadingPopup.setTitle("").show();
        }
    }

    @Override
    public void hideLoading() {
        // There is nothing to dismiss when neither show method has run yet.
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }

    }
    protected boolean isOnlineAndLoggedIn() {
        // Short-circuits, so the presenter is not asked about login while the network is down.
        return AppUtils.isNetworkAvailable() && presenter.isLoggedIn();
    }
    public boolean isDefaultSkin() {
        // Skin 0 is the default skin; the same value is passed as the status bar style in
        // attachPresenter.
        return presenter.getSkinIndex() == 0;
    }

    @Override
    public boolean hasData() {
        return presenter.getAuthInfo() != null;
    }

    @Override
    public void onBackPressed() {
        // Runs before the parent handler, which may finish the activity.
        hideKeyboard(getWindow());
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must come before super.onCreate, which calls attachPresenter. Injecting later would
        // leave presenter null there and skip the attach.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // Looked up after super.onCreate has set the layout. Layouts without this view get no back
        // handler.
        View toolbarLogoView = findViewById(R.id.toolbar_logo);
        if (toolbarLogoView != null) {
            toolbarLogoView.setOnClickListener(view -> onBackClicked(view));
        }
        // Any Marker event closes this screen, and the subscription is cleared in onDestroy.
        onStateChanged(RxBus.getInstance().toObservable(this, Marker.class)
                .subscribe(
                        new Consumer<Marker>() {
                            @Override
                            public void accept(Marker marker) throws Exception {
                                finish();
                            }
                        }));
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy. Afterwards presenter is null, so isDefaultSkin, hasData and
        // isOnlineAndLoggedIn must not be called.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        hideKeyboard(getWindow());

        if (disposables != null) {
            // Clearing here cancels the Marker subscription along with any subscriptions added
            // through onStateChanged.
            disposables.clear();
        }
        super.onDestroy();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    protected void attachPresenter() {

        if (presenter != null) {
            presenter.attachView(this);
            // The skin index doubles as the status bar style, so for example skin 2 clears light mode.
            applyStatusBarStyle(presenter.getSkinIndex());
        }
    }
}
