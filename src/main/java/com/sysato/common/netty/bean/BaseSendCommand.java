/*
 * A plain generic carrier for one outgoing command: an authentication token, a payload of any type
 * T, a type string and an account name, each readable and writable through getters and setters. It
 * holds no logic, so every field stays null until the full constructor or a setter fills it.
 */
package com.sysato.common.netty.bean;

public class BaseSendCommand<T> {

    private String token;

    /**
     * The payload type is fixed per instance by the generic parameter, so one class can wrap any
     * command body.
     */
    private T data;

    private String type;

    private String accountName;


    public BaseSendCommand() {

    }

    public BaseSendCommand(String token, T data, String type, String accountName) {
        this.token = token;
        this.data = data;
        this.type = type;
        this.accountName = accountName;
    }

    public String getAccountName() {
        return accountName;
    }

    public T getData() {
        return data;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }
}
