/*
 * Pairs a version-check view with a presenter that loads the latest AppVersion and downloads an
 * update given a URL and version string. The view's callbacks cover checking, showing the version
 * or a dialog with the URL, no update, integer progress, download completion, a result object and
 * an error message.
 */
package com.sysato.icebox.weather;

import com.sysato.icebox.base.presenter.FridgePresenter;
import com.sysato.icebox.base.view.FridgeView;
import com.sysato.icebox.core.bean.AppVersion;

/**
 * 应用版本契约类
 * 功能：定义应用版本信息的MVP接口规范
 */
public interface AppVersionContract {

    interface View extends FridgeView {

        void showError(String message);

        void showChecking();

        void showVersion(AppVersion version);

        /**
         * 显示版本信息（弹窗）
         * @param url 更新URL
         */
        void showDialog(String url);

        void showProgress(int percent);

        void onNoUpdate();

        void showResult(Object result);

        void onDownloadDone();
    }

    interface Presenter extends FridgePresenter<View> {

        /**
         * 获取最新版本
         */
        void loadVersion();

        /**
         * 下载更新
         */
        void downloadUpdate(String downloadUrl, String version);
    }
}
