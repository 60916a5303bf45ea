/*
 * Groups the four string inputs of an authentication request: principal, credentials, an identity
 * code and an SMS verification code. It is a mutable holder with no checks, so any value that is
 * never set stays null.
 */
package com.sysato.common.core.bean;

public class UserAuthParams
{
    private String credentials;

    private String identityCode;

    private String principal;

    private String smsVerifyCode;

    public String getCredentials() {
        return credentials;
    }

    public String getIdentityCode() {
        return identityCode;
    }

    public String getPrincipal() {
        return principal;
    }

    public String getSmsVerifyCode() {
        return smsVerifyCode;
    }

    public void setCredentials(String credentials) {
        this.credentials = credentials;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public void setSmsVerifyCode(String smsVerifyCode) {
        this.smsVerifyCode = smsVerifyCode;
    }
}
