/*
 * Declares a view and presenter pair with no members beyond their bases; the presenter is typed on
 * this View.
 */
package com.sysato.icebox.misc;

import com.sysato.icebox.base.presenter.FridgePresenter;
import com.sysato.icebox.base.view.FridgeView;

/**
 * 页面状态契约类
 * 功能：定义分类页面状态管理的MVP接口规范
 */
public interface PageStateContract {

    interface View extends FridgeView {
    }

    interface Presenter extends FridgePresenter<View> {
    }
}
