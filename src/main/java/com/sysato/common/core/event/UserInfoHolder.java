/*
 * Carries one UserInfo, storing the reference passed in; setUser can replace it later, and null is
 * not rejected.
 */
package com.sysato.common.core.event;

import com.sysato.common.core.bean.UserInfo;

public class UserInfoHolder {
    private UserInfo user;

    public UserInfoHolder(UserInfo user) {
        this.user = user;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
