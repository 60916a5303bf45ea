/*
 * A plain holder for a payment record: order, flow and settlement numbers and a trade state as
 * Strings, plus a numeric payType, each with a getter and a setter and no checks or derivation.
 */
package com.sysato.mall.core.bean;

public class PayInfoResponse {
    /**
     * orderNo :
     * payFlowNo :
     * payType : 0
     * settlementNo :
     * tradeState :
     */

    private String orderNo;
    private String payFlowNo;
    /**
     * payType stays 0 when never set. tradeState is free text rather than an enum, so any value is
     * accepted and returned unchanged.
     */
    private int payType;
    private String settlementNo;
    private String tradeState;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayFlowNo() {
        return payFlowNo;
    }

    public int getPayType() {
        return payType;
    }

    public String getSettlementNo() {
        return settlementNo;
    }

    public String getTradeState() {
        return tradeState;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayFlowNo(String payFlowNo) {
        this.payFlowNo = payFlowNo;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setSettlementNo(String settlementNo) {
        this.settlementNo = settlementNo;
    }

    public void setTradeState(String tradeState) {
        this.tradeState = tradeState;
    }
}
