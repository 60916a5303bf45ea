/*
 * Registration contract: register takes a username, phone, password, nickname, group name and
 * group password, and the view hears when registration starts and when it succeeds.
 */
package com.sysato.icebox.contract;

import com.sysato.icebox.base.view.FridgeView;

public interface RegisterContract {
    interface View2 extends FridgeView {
        void onRegisterSuccess();

        void onRegisterStarted();
    }

    interface Presenter extends com.sysato.common.base.presenter.Presenter<View2> {
        void register(String username, String phone, String password, String nickname, String groupName, String groupPass);
    }
}
