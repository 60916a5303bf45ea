/*
 * Builds the per-session UserInfoDao for the base database from the master's shared config map.
 * Each session gets its own identity scope of the requested type. Callers reach the DAO through
 * getUserInfoDao.
 */
package com.peiqifresh.base.greendao;

import com.sysato.common.core.bean.UserInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session of the "base" database, which holds the signed-in user.
 */
public class UserInfoSession extends AbstractDaoSession {

    private final UserInfoDao userInfoDao;

    public UserInfoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        // The master's config is cloned, so initIdentityScope changes only this session's copy. If
        // UserInfoDao was never registered, get returns null and clone throws
        // NullPointerException.
        DaoConfig userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        registerDao(UserInfo.class, userInfoDao);
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }
}
