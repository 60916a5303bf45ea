/*
 * Declares the search screen's contract: the presenter loads hot search entities for the view and
 * keeps a search history. Callers save, remove, list and clear that history through direct calls,
 * while load results and messages go to the view.
 */
package com.sysato.mall.contract;

import com.sysato.mall.base.presenter.MallPresenter;
import com.sysato.mall.base.view.MallBaseView;
import com.sysato.mall.core.bean.HotSearchEntity;
import com.sysato.mall.core.search.SearchHistory;

import java.util.List;

public interface HotSearchContract {
    interface View extends MallBaseView {
        void showHotSearch(List<HotSearchEntity> entities);
        void showSearchTip(String message);
    }

    interface Presenter extends MallPresenter<View> {
        /**
         * keyword is a boxed Integer, so unlike the primitive arguments it can be passed as null.
         */
        void loadHotSearch(int filterType, long selectedStoreId, Integer keyword);
        void saveSearchHistory(SearchHistory searchHistory);
        void removeSearchHistory(SearchHistory searchHistory);
        List<SearchHistory> getSearchHistory();
        List<SearchHistory> getHotWords(int amount);
        void clearSearchHistory();
    }
}
