/*
 * Links a view and a presenter typed to it, declaring nothing beyond MallBaseView and
 * MallPresenter.
 */
package com.sysato.mall.contract;

import com.sysato.mall.base.presenter.MallPresenter;
import com.sysato.mall.base.view.MallBaseView;

public interface CartContract {
    interface View extends MallBaseView {
    }

    interface Presenter extends MallPresenter<View> {
    }
}
