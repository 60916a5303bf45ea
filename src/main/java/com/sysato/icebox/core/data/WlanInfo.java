/*
 * Holds one wireless network entry: its SSID, the capabilities string, the connected and
 * connecting flags, a hidden flag and the signal level.
 */
package com.sysato.icebox.core.data;

public class WlanInfo {
    private String ssid;// 名字
    private boolean hidden;  // 是否是隐藏网络的SSID
    private String capabilities; // 能够&配置 返回的是加密的方式
    private boolean isConnected; // 是否已经连接
    private boolean isConnecting;// 是否正在连接
    private int level; //信号强度

    /**
     * Builds an entry that is not connecting; like the four-argument constructor, it leaves hidden
     * false and level 0 until their setters are called.
     */
    public WlanInfo(String ssid, String capabilities, boolean isConnected) {
        this(ssid, capabilities, isConnected, false);
    }

    /**
     * Assigns the fields through the setters, so any check added to a setter also applies at
     * construction.
     */
    public WlanInfo(String ssid, String capabilities, boolean isConnected, boolean isConnecting) {
        setSsid(ssid);
        setCapabilities(capabilities);
        setConnected(isConnected);
        setConnecting(isConnecting);
    }

    public String getSsid() {
        return ssid;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public String getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }

    public void setConnecting(boolean connecting) {
        isConnecting = connecting;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public boolean isConnecting() {
        return isConnecting;
    }

    public int getLevel() {
        return level;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public boolean isSecured() {
        return !capabilities.contains("") && !capabilities.contains("");
    }


    @Override
    public String toString() {
        // Includes every field except hidden.
        return "WlanInfo{" +
                "SSID='" + ssid + '\'' +
                ", capabilities='" + capabilities + '\'' +
                ", isConnected=" + isConnected +
                ", isConnecting=" + isConnecting +
                ", level=" + level +
                '}';
    }

}
