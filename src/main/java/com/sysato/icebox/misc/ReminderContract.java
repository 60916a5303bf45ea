/*
 * Declares an empty View2 and presenter pair; neither adds members to FridgeView or
 * FridgePresenter, only the type link between them.
 */
package com.sysato.icebox.misc;

import com.sysato.icebox.base.presenter.FridgePresenter;
import com.sysato.icebox.base.view.FridgeView;

/**
 * 提醒契约类
 * 功能：定义闹钟提醒设置的MVP接口规范
 */
public interface ReminderContract {

    interface View2 extends FridgeView {
    }

    interface Presenter extends FridgePresenter<View2> {
    }
}
