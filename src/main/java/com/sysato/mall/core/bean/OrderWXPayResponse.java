/*
 * Holds eight string values behind getters only; no constructor or setter in this class assigns
 * them, so each getter returns whatever was set from outside, or null.
 */
package com.sysato.mall.core.bean;

/**
 * The WeChat prepay data p/order/pay answers with; copied one to one into the SDK's PayReq.
 */
public class OrderWXPayResponse {

    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;
    private String tradeState;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public String getTradeState() {
        return tradeState;
    }

    @Override
    public String toString() {
        // Prints all eight fields in declaration order, sign and tradeState included, each in
        // single quotes; unset fields print as 'null'.
        return "OrderWXPayResponse{appId='" + appId + "', partnerId='" + partnerId + "', prepayId='"
                + prepayId + "', packageValue='" + packageValue + "', nonceStr='" + nonceStr
                + "', timeStamp='" + timeStamp + "', sign='" + sign + "', tradeState='" + tradeState + "'}";
    }
}
