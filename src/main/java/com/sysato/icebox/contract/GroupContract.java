/*
 * Group form contract: submit passes an action, a name and an extra text to the presenter, and the
 * view shows and hides progress, sets a progress tip and learns of a successful login.
 */
package com.sysato.icebox.contract;

import com.sysato.icebox.base.view.FridgeView;

public interface GroupContract {
    interface View2 extends FridgeView {
        void hideProgress();

        void showProgress();

        void onLoginSuccess();

        void setProgressTip(String message);
    }

    interface Presenter extends com.sysato.common.base.presenter.Presenter<View2> {
        void submit(String action, String name, String msgNeeded);
    }
}
