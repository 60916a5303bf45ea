/*
 * Pairs a view with four page-state callbacks (empty, loading, loaded, content) and a presenter
 * that loads, refreshes, clears and returns a list of FoodClassify items keyed by parent id and
 * type.
 */
package com.sysato.icebox.misc;

import com.sysato.icebox.base.presenter.FridgePresenter;
import com.sysato.icebox.base.view.FridgeView;
import com.sysato.icebox.core.bean.FoodClassify;

import java.util.List;

/**
 * 食物分类页面契约类
 * 功能：定义食物分类页面的MVP接口规范
 */
public interface FoodClassifyPageContract {

    interface View extends FridgeView {

        void showPageEmpty();

        void showPageLoading();

        void onPageLoaded();

        void showPageContent();
    }

    interface Presenter extends FridgePresenter<View> {

        void clearPage();

        List<FoodClassify> getClassifyPageItems();

        /**
         * Takes the same long parentId and int type as loadClassifyPage, so both calls can target
         * one page.
         */
        void refreshClassifyPage(long parentId, int type);

        void loadClassifyPage(long parentId, int type);
    }
}
