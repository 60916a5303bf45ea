/*
 * Stores the user profile through a greenDAO session taken from the application when the store is
 * created. Saving replaces the stored row, loading returns the first stored row or null, and
 * clearing removes every row.
 */
package com.sysato.common.core.store;

import com.peiqifresh.base.greendao.UserInfoSession;
import com.sysato.common.base.BaseApplication;
import com.sysato.common.core.bean.UserInfo;
import com.sysato.common.util.AppUtils;

import java.util.List;

public class UserInfoStoreImpl implements UserInfoStore
{
    private UserInfoSession dao;

    public UserInfoStoreImpl() {
        // BaseApplication's instance must already exist when this store is constructed, and the
        // session is fetched once and reused.
        dao = BaseApplication.getInstance().getDaoSession();
    }

    @Override
    public void saveUserInfo(UserInfo userInfo) {
        // Deleting every row first keeps at most one stored user, so getSavedUserInfo can take the
        // first row.
        dao.getUserInfoDao().deleteAll();
        dao.getUserInfoDao().save(userInfo);
    }

    @Override
    public UserInfo getSavedUserInfo() {
        List<UserInfo> userInfos = dao.getUserInfoDao().loadAll();
        // Returns null when no row is stored, so callers must handle a missing user.
        if (AppUtils.isNotEmpty(userInfos)) {
            return userInfos.get(0);
        }
        return null;
    }

    @Override
    public void clearUserInfo() {
        dao.getUserInfoDao().deleteAll();
    }
}
