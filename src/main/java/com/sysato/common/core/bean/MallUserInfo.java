/*
 * Plain data holder for a mall user's profile, login token and status flags. Values go in through
 * setters and come back through getters, with no validation and no derived values. Its toString
 * lists every field, the token included, so that output carries the token value.
 */
package com.sysato.common.core.bean;

public class MallUserInfo
{
    private int status;

    private String token;

    private int flag;

    private String invitationCode;

    private String nickName;

    private String pic;

    private String realName;

    /**
     * Kept as a String here, whereas UserInfo stores sex as an int, so copying between the two
     * types needs a conversion.
     */
    private String sex;

    private String userMail;

    private String userMemo;

    private String userMobile;

    public int getFlag() {
        return flag;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPic() {
        return pic;
    }

    public String getRealName() {
        return realName;
    }

    public String getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getUserMail() {
        return userMail;
    }

    public String getUserMemo() {
        return userMemo;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserMail(String userMail) {
        this.userMail = userMail;
    }

    public void setUserMemo(String userMemo) {
        this.userMemo = userMemo;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    @Override
    public String toString() {
        // The int flag is printed inside quotes, for example flag='1', unlike status, which is
        // printed bare as status=1. A null string field prints as 'null' in quotes.
        return "MallUserInfo{" +
            "status=" + status +
            ", token='" + token + '\'' +
            ", nickName='" + nickName + '\'' +
            ", pic='" + pic + '\'' +
            ", realName='" + realName + '\'' +
            ", sex='" + sex + '\'' +
            ", userMail='" + userMail + '\'' +
            ", userMemo='" + userMemo + '\'' +
            ", userMobile='" + userMobile + '\'' +
            ", invitationCode='" + invitationCode + '\'' +
            ", flag='" + flag + '\'' +
            '}';
    }
}
