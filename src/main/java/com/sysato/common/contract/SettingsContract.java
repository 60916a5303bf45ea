/*
 * MVP pair for settings: the presenter submits an account and password, and the view shows a
 * password-change error or clears its input.
 */
package com.sysato.common.contract;

import com.sysato.common.base.presenter.Presenter;
import com.sysato.common.base.view.BaseView;

public interface SettingsContract {
    interface SettingsView extends BaseView {

        void showChangePasswordError(String login_failed);

        void clearInput();
    }

    interface SettingsPresenter extends Presenter<SettingsView> {

        void submitForm(String account, String password);
    }
}
