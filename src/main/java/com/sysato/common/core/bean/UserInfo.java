/*
 * Models the locally stored user profile, including an invitation-code binding state kept in flag,
 * whose values are the three FLAG_ constants. needBindInvitationCode depends on flag alone. A new
 * object has flag 0, which equals FLAG_UNBIND, so it reports that binding is needed until flag is
 * set. The full constructor sets every field except flag, and UserInfoStoreImpl saves and loads
 * objects of this class as a single stored row.
 */
package com.sysato.common.core.bean;

import java.util.List;

public class UserInfo
{
    /**
     * Values for flag: 0 means unbound, 1 bound and 2 ignored. This class compares flag only
     * against FLAG_UNBIND.
     */
    public static final int FLAG_BOUND = 1;
    public static final int FLAG_IGNORED = 2;
    public static final int FLAG_UNBIND = 0;

    private String id;
    private String accountName;
    /**
     * The list reference is stored as given, so changes made to that list elsewhere also show up
     * here.
     */
    private List<String> authTypes;

    private String avatar;

    private String email;

    private String nickname;

    private String registerTime;

    private String tel;
    /**
     * An int here, whereas MallUserInfo keeps sex as a String.
     */
    private int sex;

    private String realName;

    /**
     * 用户的特殊身份标签
     */
    private String userMemo;

    private String invitationCode;

    private int flag;

    public UserInfo() {
    }

    /**
     * Leaves flag at its default of 0, so an object built here reports needBindInvitationCode as
     * true until setFlag is called.
     */
    public UserInfo(String id, String accountName, List<String> authTypes, String avatar, String email, String nickname, String registerTime, String tel, int sex, String realName, String userMemo, String invitationCode) {
        this.id = id;
        this.accountName = accountName;
        this.authTypes = authTypes;
        this.avatar = avatar;
        this.email = email;
        this.nickname = nickname;
        this.registerTime = registerTime;
        this.tel = tel;
        this.sex = sex;
        this.realName = realName;
        this.userMemo = userMemo;
        this.invitationCode = invitationCode;
    }

    public String getAccountName() {
        return accountName;
    }

    public List<String> getAuthTypes() {
        return authTypes;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getEmail() {
        return email;
    }

    public int getFlag() {
        return flag;
    }

    public String getId() {
        return id;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRealName() {
        return realName;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public int getSex() {
        return sex;
    }

    public String getTel() {
        return tel;
    }

    /**
     * 是否需要绑定邀请码
     */
    public boolean needBindInvitationCode() {
        // Example: flag 0 gives true; flag 1 (bound), flag 2 (ignored) or any other value gives
        // false.
        return flag == FLAG_UNBIND;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAuthTypes(List<String> authTypes) {
        this.authTypes = authTypes;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getUserMemo() {return userMemo;}

    public void setUserMemo(String userMemo) { this.userMemo = userMemo; }

    @Override
    public String toString() {
        // id is printed without quotes and the int flag inside quotes, for example id=42 and
        // flag='0'; the authTypes list prints through its own toString.
        return "UserInfo{" +
            "id=" + id +
            ", accountName='" + accountName + '\'' +
            ", authTypes=" + authTypes +
            ", avatar='" + avatar + '\'' +
            ", email='" + email + '\'' +
            ", nickname='" + nickname + '\'' +
            ", registerTime='" + registerTime + '\'' +
            ", tel='" + tel + '\'' +
            ", sex=" + sex +
            ", realName='" + realName + '\'' +
            ", userMemo='" + userMemo + '\'' +
            ", invitationCode='" + invitationCode + '\'' +
            ", flag='" + flag + '\'' +
            '}';
    }
}
