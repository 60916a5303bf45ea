package com.sysato.common.core.bean;

/**
 * Envelope of the JSON APIs: code 0 is success, msg the server message, data the payload.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
