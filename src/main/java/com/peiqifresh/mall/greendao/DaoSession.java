/*
 * Builds one DAO per mall table for a session. Each DaoConfig from the master's map is cloned and
 * given its own identity scope of the requested type, so entity caches are not shared between
 * sessions. The DAOs are registered under their entity classes, which lets the base session route
 * generic calls by entity type.
 */
package com.peiqifresh.mall.greendao;

import com.sysato.mall.core.bean.MallBean;
import com.sysato.mall.core.search.SearchHistory;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session of the "mall" database.
 */
public class DaoSession extends AbstractDaoSession {

    private final MallBeanDao mallBeanDao;
    private final SearchHistoryDao searchHistoryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        // Cloning keeps initIdentityScope from changing the master's shared config. A missing
        // entry in the map would throw here.
        DaoConfig mallBeanDaoConfig = daoConfigMap.get(MallBeanDao.class).clone();
        mallBeanDaoConfig.initIdentityScope(type);
        DaoConfig searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        mallBeanDao = new MallBeanDao(mallBeanDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);

        registerDao(MallBean.class, mallBeanDao);
        registerDao(SearchHistory.class, searchHistoryDao);
    }

    public MallBeanDao getMallBeanDao() {
        return mallBeanDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }
}
