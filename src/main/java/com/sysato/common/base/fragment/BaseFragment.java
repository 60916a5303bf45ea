/*
 * MVP base fragment that gets its presenter injected at attach time, links the presenter to this
 * view while the view exists, and implements the BaseView callbacks with toasts and one shared
 * loading popup. Injection runs in onAttach before super, attachView runs in onViewCreated,
 * detachView in onDestroyView, and the presenter reference is dropped in onDetach. Methods that
 * read the presenter (skin, auth info, login state) therefore expect to be called between attach
 * and detach.
 */
package com.sysato.common.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.sysato.common.base.presenter.Presenter;
import com.sysato.common.base.view.BaseView;
import com.sysato.common.util.AppUtils;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/**
 * MVP Fragment 基类
 */
public abstract class BaseFragment<T extends Presenter> extends AbstractSimpleFragment implements BaseView {

    @Inject
    protected T presenter;

    /**
     * Created lazily by the first showLoading or showLoadingWithMessage call and reused
     * afterwards, so both methods share one popup.
     */
    private LoadingPopupView loadingPopup;

    public boolean isDefaultSkin() {
        // Skin index 0 counts as the default skin; any other index does not.
        return presenter.getSkinIndex() == 0;
    }

    @Override
    public void onStatusChanged(int newStatus) {

    }

    /**
     * 隐藏软键盘
     *
     * @param window Window
     */
    protected void hideSoftInput(Window window) {
        if (window != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // peekDecorView returns the decor view only if it already exists, so no view is
            // created just to hide the keyboard; with none, nothing happens.
            View focusView = window.peekDecorView();
            if (focusView != null) {
                IBinder binder = focusView.getWindowToken();
                imm.hideSoftInputFromWindow(binder, 0);
            }
        }
    }

    /**
     * 展示提示消息
     *
     * @param message 提示消息
     */
    @Override
    public void showToast(String message) {
        AppUtils.showToast(activity, message);
    }

    /**
     * 展示提示消息
     *
     * @param message 提示消息
     */
    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * 展示加载框 并且展示提示消息
     *
     * @param message 提示消息
     */
    @Override
    public void showLoadingWithMessage(String message) {
        if (loadingPopup == null) {
            loadingPopup = new XPopup.Builder(activity).asLoading();
        }
        // When the popup is already showing, its title is left as is, so a second call with a new
        // message keeps the old text.
        if (!loadingPopup.isShow()) {
            loadingPopup.setTitle(message).show();
        }
    }

    /**
     * 获取当前Fragment名称
     *
     * @return 当前Fragment名称
     */
    public String getFragmentName() {
        return getClass().getSimpleName();
    }

    /**
     * 展示空页面
     */
    @Override
    public void showEmpty() {

    }

    /**
     * 展示正在加载框
     */
    @Override
    public void showLoading() {
        if (loadingPopup == null) {
            loadingPopup = new XPopup.Builder(activity).asLoading();
        }
        if (!loadingPopup.isShow()) {
            // An empty title shows the spinner without text.
            loadingPopup.setTitle("").show();
        }
    }

    /**
     * 隐藏加载框
     */
    @Override
    public void hideLoading() {
        // Calling this before any show is a no-op because no popup exists yet.
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
    }

    /**
     * 当前MVP页面是否有数据
     *
     * @return 是否有数据
     */
    @Override
    public boolean hasData() {
        // Data counts as present when the presenter returns stored auth info, not when the page
        // has content.
        return presenter.getAuthInfo() != null;
    }

    // 先进行成员变量对象的注入 再进行委托回调
    @Override
    public void onAttach(Context context) {
        // The activity field is set only inside super.onAttach, so it is still unset while
        // injection runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            // Detaching comes before super.onDestroyView, which unbinds the ButterKnife views.
            presenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        if (presenter != null) {
            // A later re-attach runs injection again in onAttach and receives a presenter from the
            // provider.
            presenter = null;
        }
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (presenter != null) {
            // Attached after super.onViewCreated, so the view is already inflated and bound when
            // the presenter gets it.
            presenter.attachView(this);//view绑定
        }
    }


    /**
     * 网络可用且已登录
     */
    protected boolean isNetworkReady() {
        // Network availability is checked first, so the presenter's login state is read only when
        // the network is available.
        return AppUtils.isNetworkAvailable() && presenter.isLoggedIn();
    }
}
