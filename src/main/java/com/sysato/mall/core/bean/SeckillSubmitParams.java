/*
 * Plain mutable holder for a seckill order submission: delivery time and remarks as strings plus a
 * shop id, with no parcel or serialization support and no checks.
 */
package com.sysato.mall.core.bean;

public class SeckillSubmitParams {
    private String deliveryTime;
    private String remarks;
    private long shopId;

    public SeckillSubmitParams() {
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public long getShopId() {
        return shopId;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }
}
