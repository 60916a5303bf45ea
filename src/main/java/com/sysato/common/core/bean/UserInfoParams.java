package com.sysato.common.core.bean;

/**
 * Body of setUserInfo; only the fields that are set are sent (Gson leaves nulls out).
 */
public class UserInfoParams {
    private String avatarUrl;
    private String nickName;
    private String sex;

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
