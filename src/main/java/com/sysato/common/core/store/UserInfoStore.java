/*
 * Declares saving, loading and clearing of the locally stored UserInfo; UserInfoStoreImpl
 * implements it.
 */
package com.sysato.common.core.store;

import com.sysato.common.core.bean.UserInfo;

public interface UserInfoStore
{
    /**
     * 保存用户登陆信息
     * @param userInfo 用户信息
     */
    void saveUserInfo(UserInfo userInfo);

    UserInfo getSavedUserInfo();

    void clearUserInfo();
}
