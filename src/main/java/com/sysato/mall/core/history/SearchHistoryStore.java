package com.sysato.mall.core.history;

import com.sysato.mall.core.search.SearchHistory;

import java.util.List;

/**
 * 搜索历史接口
 */
public interface SearchHistoryStore {

    /** 获取最近搜索历史 */
    List<SearchHistory> getRecentHistory(int limit);

    /** 保存搜索历史 */
    void saveHistory(SearchHistory history);

    /** 删除单条历史 */
    void removeHistory(SearchHistory history);

    /** 获取所有历史记录 */
    List<SearchHistory> getAllHistory();

    /** 清空所有历史 */
    void clearHistory();
}
