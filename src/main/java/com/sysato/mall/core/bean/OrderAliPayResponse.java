/*
 * Mutable holder for the fields of a payment response, filled through setters and read back
 * through getters with no checks or conversion. Only body is typed as a String and success as a
 * boolean; every other field is a plain Object, so a caller must check the runtime type or cast
 * before using a value.
 */
package com.sysato.mall.core.bean;

public class OrderAliPayResponse {


    private String body;

    /**
     * Typed as Object, so it holds whatever value was set, including null, and a numeric or string
     * code is not converted.
     */
    private Object code;

    private Object errorCode;

    private Object msg;

    private Object outTradeNo;

    private Object params;

    private Object sellerId;

    private Object subCode;

    private Object subMsg;

    /**
     * A primitive that stays false until setSuccess(true) is called, so an unfilled instance reads
     * as unsuccessful.
     */
    private boolean success;

    /**
     * Kept as Object rather than a numeric type; arithmetic on it first needs a cast or a parse by
     * the caller.
     */
    private Object totalAmount;

    private Object tradeNo;

    public String getBody() {
        return body;
    }

    public Object getCode() {
        return code;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public Object getMsg() {
        return msg;
    }

    public Object getOutTradeNo() {
        return outTradeNo;
    }

    public Object getParams() {
        return params;
    }

    public Object getSellerId() {
        return sellerId;
    }

    public Object getSubCode() {
        return subCode;
    }

    public Object getSubMsg() {
        return subMsg;
    }

    public Object getTotalAmount() {
        return totalAmount;
    }

    public Object getTradeNo() {
        return tradeNo;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public void setOutTradeNo(Object outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setParams(Object params) {
        this.params = params;
    }

    public void setSellerId(Object sellerId) {
        this.sellerId = sellerId;
    }

    public void setSubCode(Object subCode) {
        this.subCode = subCode;
    }

    public void setSubMsg(Object subMsg) {
        this.subMsg = subMsg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTotalAmount(Object totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTradeNo(Object tradeNo) {
        this.tradeNo = tradeNo;
    }
}
