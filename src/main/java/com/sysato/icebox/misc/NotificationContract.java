/*
 * Declares an empty view and presenter pair; the presenter's FridgePresenter type argument is
 * View2, tying the two together.
 */
package com.sysato.icebox.misc;

import com.sysato.icebox.base.presenter.FridgePresenter;
import com.sysato.icebox.base.view.FridgeView;

/**
 * 通知契约类
 * 功能：定义消息通知管理的MVP接口规范
 */
public interface NotificationContract {

    interface View2 extends FridgeView {
    }

    interface Presenter extends FridgePresenter<View2> {
    }
}
