/*
 * Holds one seckill offer for a product as plain mutable fields: shop and product ids, price,
 * stock counts, limits, a name, a tag and start and end times. Each getter returns its field and
 * each setter overwrites it with no checks, so callers own any validation such as start before end
 * or stock not below zero. toString lists every field for logging. It implements Serializable, and
 * with no serialVersionUID declared the runtime computes one from the class shape, so adding or
 * removing fields makes older serialized copies unreadable.
 */
package com.sysato.mall.core.bean;

import java.io.Serializable;

public class ProductInfoSeckillEntity implements Serializable {

    /**
     * Status and deletion flags are stored as raw ints; nothing here maps them to states, so their
     * codes come from whoever fills the object.
     */
    private int status;
    private int isDelete;
    private int maxNum;
    private int maxCancelTime;
    /**
     * Two separate stock counts; no code here ties them together, so setting one leaves the other
     * unchanged.
     */
    private int seckillTotalStocks;
    private int seckillOriginStocks;
    private long shopId;
    private long prodId;
    private long seckillId;
    /**
     * Price is kept as a binary double, so sums of prices can pick up rounding error, such as 0.1
     * + 0.2 giving 0.30000000000000004.
     */
    private double seckillPrice;
    private String seckillName;
    /**
     * Start and end times stay unparsed strings; neither their format nor their order is checked
     * here.
     */
    private String startTime;
    private String endTime;
    private String seckillTag;
    private String shopName;

    public String getEndTime() {
        return endTime;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getMaxCancelTime() {
        return maxCancelTime;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public long getProdId() {
        return prodId;
    }

    public long getSeckillId() {
        return seckillId;
    }

    public String getSeckillName() {
        return seckillName;
    }

    public int getSeckillOriginStocks() {
        return seckillOriginStocks;
    }

    public double getSeckillPrice() {
        return seckillPrice;
    }

    public String getSeckillTag() {
        return seckillTag;
    }

    public int getSeckillTotalStocks() {
        return seckillTotalStocks;
    }

    public long getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setMaxCancelTime(int maxCancelTime) {
        this.maxCancelTime = maxCancelTime;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setProdId(long prodId) {
        this.prodId = prodId;
    }

    public void setSeckillId(long seckillId) {
        this.seckillId = seckillId;
    }

    public void setSeckillName(String seckillName) {
        this.seckillName = seckillName;
    }

    public void setSeckillOriginStocks(int seckillOriginStocks) {
        this.seckillOriginStocks = seckillOriginStocks;
    }

    public void setSeckillPrice(double seckillPrice) {
        this.seckillPrice = seckillPrice;
    }

    public void setSeckillTag(String seckillTag) {
        this.seckillTag = seckillTag;
    }

    public void setSeckillTotalStocks(int seckillTotalStocks) {
        this.seckillTotalStocks = seckillTotalStocks;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // String fields print in single quotes, and a null one appears as null.
        return "ProductInfoSeckillEntity{" +
                "status=" + status +
                ", isDelete=" + isDelete +
                ", maxNum=" + maxNum +
                ", maxCancelTime=" + maxCancelTime +
                ", seckillTotalStocks=" + seckillTotalStocks +
                ", seckillOriginStocks=" + seckillOriginStocks +
                ", shopId=" + shopId +
                ", prodId=" + prodId +
                ", seckillId=" + seckillId +
                ", seckillPrice=" + seckillPrice +
                ", seckillName='" + seckillName + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", seckillTag='" + seckillTag + '\'' +
                ", shopName='" + shopName + '\'' +
                '}';
    }
}
