package com.sysato.common.base.view;

/**
 * Fragment UI 接口 基类
 */
public interface BaseView {

    /**
     * Called with the new status value; BaseFragment leaves this empty for subclasses to override.
     */
    void onStatusChanged(int newStatus);

    /**
     * 展示提示消息
     *
     * @param message 提示消息
     */
    void showToast(String message);

    void showMessage(String message);

    /**
     * 展示加载框 并且展示提示消息
     */
    void showLoadingWithMessage(String message);

    /**
     * 展示空页面
     */
    void showEmpty();

    /**
     * 展示正在加载框
     */
    void showLoading();

    /**
     * 隐藏加载框
     */
    void hideLoading();

    /**
     * BaseFragment answers this from the presenter's auth info.
     */
    boolean hasData();
}
