package com.sysato.icebox.core.bean;

import com.sysato.common.core.bean.UserInfo;

/**
 * Data of a successful user/login: the login token and the logged-in user.
 */
public class LoginData {

    private String token;
    private UserInfo userInfo;

    public String getToken() {
        return token;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
