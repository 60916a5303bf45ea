/*
 * MVP pair for orders: the presenter refreshes orders or loads them from a last-update value, and
 * the view shows empty, error or bind results.
 */
package com.sysato.common.contract;

import com.sysato.common.base.presenter.Presenter;
import com.sysato.common.base.view.BaseView;

public interface OrderContract {
    interface OrderView extends BaseView {

        void showEmpty(String message);

        void showError(String message);

        void showBindError(String current);

        void showBindSuccess();
    }

    interface OrderPresenter extends Presenter<OrderView> {
        void refreshOrders();

        void loadOrders(String lastUpdate);
    }
}
