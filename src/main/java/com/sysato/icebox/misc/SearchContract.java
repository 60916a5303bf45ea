/*
 * Pairs a search view that reports an error or an empty result with a presenter that runs a paged
 * food search, taking page, pageSize, offset and total, and loads search history.
 */
package com.sysato.icebox.misc;

import com.sysato.icebox.base.presenter.FridgePresenter;
import com.sysato.icebox.base.view.FridgeView;

/**
 * 搜索契约类
 * 功能：定义搜索操作的MVP接口规范
 */
public interface SearchContract {

    interface View2 extends FridgeView {

        void onSearchError(Throwable error);

        void showSearchEmpty();
    }

    interface Presenter extends FridgePresenter<View2> {

        void searchFood(String query, int page, int pageSize, int offset, int total);

        void loadSearchHistory();
    }
}
