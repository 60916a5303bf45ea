/*
 * MVP pair for registration: the presenter loads items from a message, and the view reports
 * password-setting success or error.
 */
package com.sysato.common.contract;

import com.sysato.common.base.presenter.Presenter;
import com.sysato.common.base.view.BaseView;

public interface RegisterContract {

    interface RegisterView extends BaseView {

        void showSetPasswordSuccess();

        void showSetPasswordError(String current);
    }

    interface RegisterPresenter extends Presenter<RegisterView> {

        void loadItems(String message);
    }

}
