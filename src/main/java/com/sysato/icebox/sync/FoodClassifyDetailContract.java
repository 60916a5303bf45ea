/*
 * Pairs a detail view that receives an Android Intent and can close its page with a presenter that
 * renames a classification by old and new name and looks one up by long id.
 */
package com.sysato.icebox.sync;

import android.content.Intent;

import com.sysato.icebox.base.presenter.FridgePresenter;
import com.sysato.icebox.base.view.FridgeView;
import com.sysato.icebox.core.bean.FoodClassify;

/**
 * 食物分类详情契约类
 * 功能：定义食物分类详情页面的MVP接口规范
 */
public interface FoodClassifyDetailContract {

    interface View extends FridgeView {

        void handleIntent(Intent intent);

        void finishPage();
    }

    interface Presenter extends FridgePresenter<View> {

        void renameClassify(String oldName, String newName);

        FoodClassify getClassifyById(long id);
    }
}
