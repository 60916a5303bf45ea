/*
 * Pairs a category view and presenter for MVP; neither adds anything to its base type.
 */
package com.sysato.common.contract;

import com.sysato.common.base.presenter.Presenter;
import com.sysato.common.base.view.BaseView;

public interface CategoryContract {
    interface CategoryView extends BaseView {
    }

    interface CategoryPresenter extends Presenter<CategoryView> {
    }
}
