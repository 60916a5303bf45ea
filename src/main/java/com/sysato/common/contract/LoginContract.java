/*
 * MVP pair for login: the view adds nothing, and the presenter loads a profile, gives the phone
 * number and requests a code.
 */
package com.sysato.common.contract;

import com.sysato.common.base.presenter.Presenter;
import com.sysato.common.base.view.BaseView;

public interface LoginContract {

    interface LoginView extends BaseView {

    }

    interface LoginPresenter extends Presenter<LoginView> {

        void loadProfile(String message);

        String getPhoneNumber();

        void requestCode();
    }

}
