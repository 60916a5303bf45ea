/*
 * Declares an empty view and presenter pair; the presenter's type argument binds it to this View
 * and nothing more.
 */
package com.sysato.icebox.weather;

import com.sysato.icebox.base.presenter.FridgePresenter;
import com.sysato.icebox.base.view.FridgeView;

/**
 * 天气同步契约类
 * 功能：定义天气数据同步的MVP接口规范
 */
public interface WeatherSyncContract {

    interface View extends FridgeView {
    }

    interface Presenter extends FridgePresenter<View> {
    }
}
