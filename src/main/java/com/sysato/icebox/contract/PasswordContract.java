/*
 * Password change contract: the presenter changes the password for a phone number, and the view is
 * told when the change starts and when it is done.
 */
package com.sysato.icebox.contract;

import com.sysato.icebox.base.view.FridgeView;

public interface PasswordContract {
    interface View2 extends FridgeView {
        void onChangeStarted();

        void onPasswordChanged();
    }

    interface Presenter extends com.sysato.common.base.presenter.Presenter<View2> {
        void changePassword(String phone, String password);
    }
}
