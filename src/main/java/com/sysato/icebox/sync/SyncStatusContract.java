/*
 * Mirrors the sync-progress contract: a void loadStatus on the presenter, with the view handed a
 * FoodCountHolder through onStateChanged.
 */
package com.sysato.icebox.sync;

import com.sysato.icebox.base.presenter.FridgePresenter;
import com.sysato.icebox.base.view.FridgeView;
import com.sysato.icebox.core.holder.FoodCountHolder;

/**
 * 同步状态契约类
 * 功能：定义同步状态查询的MVP接口规范
 */
public interface SyncStatusContract {

    interface View extends FridgeView {

        void onStateChanged(FoodCountHolder holder);
    }

    interface Presenter extends FridgePresenter<View> {

        void loadStatus();
    }
}
