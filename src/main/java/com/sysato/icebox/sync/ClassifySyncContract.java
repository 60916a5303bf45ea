/*
 * Declares a view and presenter pair that add nothing to FridgeView and FridgePresenter beyond
 * linking the presenter to this View.
 */
package com.sysato.icebox.sync;

import com.sysato.icebox.base.presenter.FridgePresenter;
import com.sysato.icebox.base.view.FridgeView;

/**
 * 分类同步契约类
 * 功能：定义分类数据同步相关的MVP接口规范
 */
public interface ClassifySyncContract {

    interface View extends FridgeView {
    }

    interface Presenter extends FridgePresenter<View> {
    }
}
