/*
 * Holds the money summary for a shopping cart: totals, reductions, item count, and delivery or
 * free-shipping gaps, filled through setters and read through getters. It implements Serializable,
 * so it can be put into a Bundle or Intent as a Java serialized object, and toString prints every
 * field for logging.
 */
package com.sysato.mall.core.bean;

import java.io.Serializable;

public class ShopCartTotalResponse implements Serializable {

    private double totalMoney; // 总金额
    /**
     * Kept as its own value apart from totalMoney and subtractMoney; the class never derives it
     * from them.
     */
    private double finalMoney;
    private double subtractMoney; // 活动总减免金额
    /**
     * An int, unlike the money fields, which are doubles.
     */
    private int count; // 购物车总数量
    private double deliveryPriceDifference; // 起送差价
    private double freightFreePriceDifference; // 包邮差价
    private double freightPriceDifference; // 运费

    public int getCount() {
        return count;
    }

    public double getDeliveryPriceDifference() {
        return deliveryPriceDifference;
    }

    public double getFinalMoney() {
        return finalMoney;
    }

    public double getFreightFreePriceDifference() {
        return freightFreePriceDifference;
    }

    public double getFreightPriceDifference() {
        return freightPriceDifference;
    }

    public double getSubtractMoney() {
        return subtractMoney;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDeliveryPriceDifference(double deliveryPriceDifference) {
        this.deliveryPriceDifference = deliveryPriceDifference;
    }

    public void setFinalMoney(double finalMoney) {
        this.finalMoney = finalMoney;
    }

    public void setFreightFreePriceDifference(double freightFreePriceDifference) {
        this.freightFreePriceDifference = freightFreePriceDifference;
    }

    public void setFreightPriceDifference(double freightPriceDifference) {
        this.freightPriceDifference = freightPriceDifference;
    }

    public void setSubtractMoney(double subtractMoney) {
        this.subtractMoney = subtractMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    /**
     * Builds a one-line dump of all seven fields in declaration order, for example totalMoney=10.0
     * followed by finalMoney=8.0.
     */
    @Override
    public String toString() {
        return "ShopCartTotalResponse{" +
                "totalMoney=" + totalMoney +
                ", finalMoney=" + finalMoney +
                ", subtractMoney=" + subtractMoney +
                ", count=" + count +
                ", deliveryPriceDifference=" + deliveryPriceDifference +
                ", freightFreePriceDifference=" + freightFreePriceDifference +
                ", freightPriceDifference=" + freightPriceDifference +
                '}';
    }
}
