package com.sysato.common.contract;

import com.sysato.common.base.presenter.Presenter;
import com.sysato.common.base.view.BaseView;

/**
 * Registration contract; both view and presenter add their own methods.
 */
public interface RegisterContract {

    interface RegisterView extends BaseView {

        void showLoading2();

        void showMessage3(String current);
    }

    interface RegisterPresenter extends Presenter<RegisterView> {

        void loadItems(String message);
    }

}
