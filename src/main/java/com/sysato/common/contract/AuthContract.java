/*
 * MVP pair for authentication: the presenter's authenticate takes UserAuthParams, and the view
 * receives the resulting UserAuthInfo or an error message.
 */
package com.sysato.common.contract;

import com.sysato.common.base.presenter.Presenter;
import com.sysato.common.base.view.BaseView;
import com.sysato.common.core.bean.UserAuthInfo;
import com.sysato.common.core.bean.UserAuthParams;

public interface AuthContract {
    interface AuthView extends BaseView {
        void showAuthResult(UserAuthInfo result);

        void showAuthErrorMessage(String message);
    }

    interface AuthPresenter extends Presenter<AuthView> {

        void authenticate(UserAuthParams params);
    }
}
