/*
 * View and presenter pair for group applications. The presenter can accept, reject or handle an
 * application with a boolean decision, and can discard an expired food. The view is told when a
 * fetch comes back empty, when an application has been handled with its result, and when handling
 * failed.
 */
package com.sysato.icebox.contract;

import com.sysato.icebox.core.bean.GroupApplication;
import com.sysato.icebox.core.dao.ExpiredFood;
import com.sysato.icebox.base.view.FridgeView;

public interface GroupApplicationContract {
    interface View2 extends FridgeView {
        void onFetchEmpty();

        void onApplicationHandled(GroupApplication application, boolean result);

        void onHandleFailed(Throwable failure);
    }

    interface Presenter extends com.sysato.common.base.presenter.Presenter<View2> {
        void handleApplication(GroupApplication application, boolean result);

        void acceptApplication(GroupApplication group);

        void discardExpiredFood(ExpiredFood food);

        void rejectApplication(GroupApplication group);
    }
}
