/*
 * MVP pair for uploads and profile edits: the presenter uploads a file, submits an avatar path and
 * records agreement, and the view toggles refreshing and shows avatar, nickname, error, warning or
 * success results.
 */
package com.sysato.common.contract;

import com.sysato.common.base.presenter.Presenter;
import com.sysato.common.base.view.BaseView;

import java.io.File;

public interface UploadContract {

    interface UploadView extends BaseView {

        void setRefreshing(boolean refreshing);

        void showAvatarUpdated();

        void showNicknameChanged(String message);

        void showError(String message);

        void showWarning(String message);

        void showSuccess(String s);
    }

    interface UploadPresenter extends Presenter<UploadView> {

        void uploadFile(File file);

        void submitAvatarName(String avatarPath);

        void setAgreed(boolean isAgreed);
    }
}
