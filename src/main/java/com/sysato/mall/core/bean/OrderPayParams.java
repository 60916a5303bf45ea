/*
 * Mutable holder for an order payment request: order numbers kept as one string, an int order
 * type, and a boxed pay type that stays null until set.
 */
package com.sysato.mall.core.bean;

public class OrderPayParams {

    private String orderNumbers;
    private int orderType;
    private Integer payType;

    public String getOrderNumbers() {
        return orderNumbers;
    }

    public int getOrderType() {
        return orderType;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setOrderNumbers(String orderNumbers) {
        this.orderNumbers = orderNumbers;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }
}
