/*
 * Mutable pair of outgoing JSON text and an optional completion callback. It is carried as a
 * message object from RemoteControlService to SocketThread, which passes both to the TCP client.
 */
package com.sysato.common.netty.api;

import com.sysato.common.netty.ChannelFutureCallback;

public class ServiceRequest {
    private String content;
    private ChannelFutureCallback callback;

    public ServiceRequest(String content, ChannelFutureCallback callback) {
        this.content = content;
        this.callback = callback;
    }

    public String getContent() {
        return content;
    }

    public void setCallback(ChannelFutureCallback callback) {
        this.callback = callback;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ChannelFutureCallback getCallback() {
        return callback;
    }
}
