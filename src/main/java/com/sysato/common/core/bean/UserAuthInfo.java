/*
 * Holds the tokens and profile fields of an authenticated user, and builds an authorization header
 * value from the token type and the access token. Fields are set one by one through setters.
 * getAuthHeader reads its two fields at call time, so it reflects whatever was last set.
 */
package com.sysato.common.core.bean;

public class UserAuthInfo
{
    private String access_token;
    private String token_type;
    private String refresh_token;
    /**
     * Kept as a String, so any arithmetic on the expiry has to parse it first, and a value that is
     * not a number would fail there.
     */
    private String expires_in;
    private String pic;
    private String userId;
    private String nickName;
    private boolean enabled;
    private String realName;
    private String resourceUrl;
    private boolean newRegister;

    /**
     * Like newRegister, this field is absent from the toString output below.
     */
    private String mobile;

    public String getAccess_token() {
        return access_token;
    }

    /**
     * Joins the two strings with no separator added: a token_type of "Bearer " and an access_token
     * of "abc" give "Bearer abc", but a token_type of "Bearer" gives "Bearerabc". A null part
     * appears as the text null.
     */
    public String getAuthHeader() {
        return token_type + access_token;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public String getMobile() {
        return mobile;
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

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isNewRegister() {
        return newRegister;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNewRegister(boolean newRegister) {
        this.newRegister = newRegister;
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

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints both tokens in full and leaves out mobile and newRegister.
        return "UserAuthInfo{" +
            "access_token='" + access_token + '\'' +
            ", token_type='" + token_type + '\'' +
            ", refresh_token='" + refresh_token + '\'' +
            ", expires_in='" + expires_in + '\'' +
            ", pic='" + pic + '\'' +
            ", userId='" + userId + '\'' +
            ", nickName='" + nickName + '\'' +
            ", enabled=" + enabled +
            ", realName='" + realName + '\'' +
            ", resourceUrl='" + resourceUrl + '\'' +
            '}';
    }
}
