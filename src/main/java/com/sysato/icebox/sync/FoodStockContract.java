/*
 * Declares a view and presenter pair with no methods of their own; the presenter is bound by its
 * type argument to this View.
 */
package com.sysato.icebox.sync;

import com.sysato.icebox.base.presenter.FridgePresenter;
import com.sysato.icebox.base.view.FridgeView;

/**
 * 食品库存契约类
 * 功能：定义食品库存管理的MVP接口规范
 */
public interface FoodStockContract {

    interface View extends FridgeView {
    }

    interface Presenter extends FridgePresenter<View> {
    }
}
