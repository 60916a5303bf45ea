/*
 * Pairs password verification with its screen: the presenter takes a password, and the view gets a
 * start signal and text tips.
 */
package com.sysato.mall.contract;

import com.sysato.mall.base.presenter.MallPresenter;
import com.sysato.mall.base.view.MallBaseView;

public interface AccountSecurityContract {
    interface View extends MallBaseView {
        void showSecurityStart();
        void showSecurityTip(String tip);
    }

    interface Presenter extends MallPresenter<View> {
        void verifyPassword(String password);
    }
}
