/*
 * Defines the callback contract for connection state codes and inbound text; the codes are byte
 * constants that are widened to int on delivery.
 */
package com.sysato.common.netty;

public interface ConnectionListener {
    public static byte STATE_INITIAL = 0;
    public static byte STATE_CONNECTED = 1;
    public static byte STATE_DISCONNECTED = 2;
    public static byte STATE_RECONNECTING = 3;

    void onStateChanged(int state);

    void onMessage(String message);
}
