/*
 * Pairs a view that adds nothing to FridgeView with a presenter that adds nothing to the base
 * Presenter.
 */
package com.sysato.icebox.contract;

import com.sysato.icebox.base.view.FridgeView;

public interface EmptyContract {
    interface View2 extends FridgeView {

    }

    interface Presenter extends com.sysato.common.base.presenter.Presenter<View2> {

    }
}
