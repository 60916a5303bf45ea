/*
 * Keeps search history in a greenDAO database. Each method fetches the SearchHistoryDao from the
 * session obtained at construction and runs one query or write on it.
 */
package com.sysato.mall.core.history;

import com.peiqifresh.mall.greendao.DaoSession;
import com.peiqifresh.mall.greendao.SearchHistoryDao;
import com.sysato.mall.base.MallApplication;
import com.sysato.mall.core.search.SearchHistory;

import java.util.List;

public class SearchHistoryStoreImpl implements SearchHistoryStore {
    private DaoSession dao;

    public SearchHistoryStoreImpl() {
        // Takes the DaoSession from MallApplication once; every later call uses that same session.
        dao = MallApplication.getDaoSession();
    }

    @Override
    public List<SearchHistory> getRecentHistory(int limit) {
        SearchHistoryDao historyDao = dao.getSearchHistoryDao();
        // Sorts by saveTime, newest first, and caps the row count: with limit 5 and eight saved
        // entries, the five most recent come back.
        return historyDao.queryBuilder().orderDesc(SearchHistoryDao.Properties.saveTime).limit(limit).list();
    }

    @Override
    public void saveHistory(SearchHistory history) {
        SearchHistoryDao historyDao = dao.getSearchHistoryDao();
        // insertOrReplace overwrites a row with the same primary key instead of adding a second
        // row.
        historyDao.insertOrReplace(history);
    }

    @Override
    public void removeHistory(SearchHistory history) {
        SearchHistoryDao historyDao = dao.getSearchHistoryDao();
        historyDao.delete(history);
    }

    @Override
    public List<SearchHistory> getAllHistory() {
        SearchHistoryDao historyDao = dao.getSearchHistoryDao();
        return historyDao.loadAll();
    }

    @Override
    public void clearHistory() {
        SearchHistoryDao historyDao = dao.getSearchHistoryDao();
        historyDao.deleteAll();
    }
}
