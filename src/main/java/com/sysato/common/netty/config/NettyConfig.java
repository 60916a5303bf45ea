/*
 * Static connection settings shared across the process: version and build numbers, server lists, a
 * key, and timing values for heartbeat, connect timeout, retry and reconnect.
 */
package com.sysato.common.netty.config;

public class NettyConfig {
    /**
     * These first three fields are mutable statics, so a write anywhere changes the value every
     * reader sees.
     */
    public static int versionCode = 87;
    public static int buildNumber = 1507;
    /**
     * Left unset, so it starts as false.
     */
    public static boolean debugMode;
    public static final String secretKey = "XXXXXXXXXXXXXXXX";
    public static final String[] onlineServers = {"203.0.113.10:9192"};
    public static final String[] testServers = {"192.168.13.64:9192"};
    public static final int heartbeatIntervalSeconds = 15;
    public static final String emptyAlias = "";
    public static final String emptyValue = "";
    public static final int connectTimeoutMillis = 20000;
    /**
     * Equal to Integer.MAX_VALUE.
     */
    public static final int maxValue = 2147483647;
    public static final long retryDelayMillis = 5000l;
    public static final int reconnectIntervalSeconds = 30;
}
