/*
 * Pairs a presenter with a single void loadProgress call and a view that receives sync progress as
 * a FoodCountHolder through showSyncMessage.
 */
package com.sysato.icebox.sync;

import com.sysato.icebox.base.presenter.FridgePresenter;
import com.sysato.icebox.base.view.FridgeView;
import com.sysato.icebox.core.holder.FoodCountHolder;

/**
 * 同步进度契约类
 * 功能：定义同步进度显示的MVP接口规范
 */
public interface SyncProgressContract {

    interface View extends FridgeView {

        void showSyncMessage(FoodCountHolder holder);
    }

    interface Presenter extends FridgePresenter<View> {

        void loadProgress();
    }
}
