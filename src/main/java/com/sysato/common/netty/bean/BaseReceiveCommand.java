package com.sysato.common.netty.bean;

/**
 * Envelope of an incoming message ({status, msg, type, data}, keys as in Protocol.JsonKeys); the
 * payload under data has type T.
 */
public class BaseReceiveCommand<T> {

    private T data;

    public T getData() {
        return data;
    }
}
