/*
 * View and presenter pair for expired foods; the view adds nothing to FridgeView, and the
 * presenter adds only the removal of a single ExpiredFood.
 */
package com.sysato.icebox.contract;

import com.sysato.icebox.base.view.FridgeView;
import com.sysato.icebox.core.dao.ExpiredFood;

public interface ExpiredFoodContract {
    interface View extends FridgeView {

    }

    interface Presenter extends com.sysato.common.base.presenter.Presenter<View> {
        void removeExpiredFood(ExpiredFood expiredFood);
    }
}
