/*
 * Describes the client device and app build: application version, channel, phone brand, phone
 * model and system version. All five values are given at construction, and each can later be
 * replaced on its own through its setter.
 */
package com.sysato.common.core.bean;

public class UserDeviceParam
{
    /**
     * 应用版本号
     */
    private String applicationVersion;

    /**
     * 渠道: app渠道    小程序/app
     */
    private String channelOfUse;

    /**
     * 手机品牌
     */
    private String phoneBrand;

    /**
     * 手机型号
     */
    private String phoneModels;

    /**
     * 系统版本号
     */
    private String systemVersion;

    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance starts
     * from these five values in this parameter order. Null is accepted for any of them, and the
     * strings are stored without checks.
     */
    public UserDeviceParam(String applicationVersion, String channelOfUse, String phoneBrand, String phoneModels, String systemVersion) {
        this.applicationVersion = applicationVersion;
        this.channelOfUse = channelOfUse;
        this.phoneBrand = phoneBrand;
        this.phoneModels = phoneModels;
        this.systemVersion = systemVersion;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    public String getChannelOfUse() {
        return channelOfUse;
    }

    public String getPhoneBrand() {
        return phoneBrand;
    }

    public String getPhoneModels() {
        return phoneModels;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    public void setChannelOfUse(String channelOfUse) {
        this.channelOfUse = channelOfUse;
    }

    public void setPhoneBrand(String phoneBrand) {
        this.phoneBrand = phoneBrand;
    }

    public void setPhoneModels(String phoneModels) {
        this.phoneModels = phoneModels;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }
}
