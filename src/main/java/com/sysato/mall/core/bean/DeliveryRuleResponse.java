/*
 * Groups one set of delivery settings: a text slot for each weekday, the isFree int, three prices
 * as doubles, an arrivedTime int and create/update times as strings, each with a getter and
 * setter. No field is derived from another, so for example freightFreePrice and freightPrice are
 * never compared here.
 */
package com.sysato.mall.core.bean;

public class DeliveryRuleResponse {

    // 送货规则id
    private long id;
    // 周一
    private String monday;
    // 周二
    private String tuesday;
    // 周三
    private String wednesday;
    // 周四
    private String thursday;
    // 周五
    private String friday;
    // 周六
    private String saturday;
    // 周日
    private String sunday;
    // 是否免费送货
    private int isFree;
    // 送达时间
    private int arrivedTime;
    // 创建时间
    private String createTime;
    // 更新时间
    private String updateTime;
    // 配送价格
    private double deliveryPrice;
    // 免运费价格
    private double freightFreePrice;
    // 运费
    private double freightPrice;
    // 店铺id
    private long shopId;

    /**
     * Returns the int as stored; this class does not fix its unit.
     */
    public int getArrivedTime() {
        return arrivedTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * deliveryPrice, freightFreePrice and freightPrice are independent doubles, and this class
     * computes nothing from them, such as a comparison of an order total with freightFreePrice.
     */
    public double getDeliveryPrice() {
        return deliveryPrice;
    }

    public double getFreightFreePrice() {
        return freightFreePrice;
    }

    public double getFreightPrice() {
        return freightPrice;
    }

    public String getFriday() {
        return friday;
    }

    /**
     * id defaults to 0 when never set, which cannot be told apart from a real id of 0.
     */
    public long getId() {
        return id;
    }

    /**
     * Returns the raw int, so callers decide which values count as free; the class itself never
     * reads it.
     */
    public int getIsFree() {
        return isFree;
    }

    /**
     * Each weekday getter returns the stored string unchanged, and it stays null until its setter
     * is called.
     */
    public String getMonday() {
        return monday;
    }

    public String getSaturday() {
        return saturday;
    }

    public long getShopId() {
        return shopId;
    }

    public String getSunday() {
        return sunday;
    }

    public String getThursday() {
        return thursday;
    }

    public String getTuesday() {
        return tuesday;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getWednesday() {
        return wednesday;
    }

    public void setArrivedTime(int arrivedTime) {
        this.arrivedTime = arrivedTime;
    }

    /**
     * Timestamps stay as strings, and no format is enforced when they are set.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeliveryPrice(double deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public void setFreightFreePrice(double freightFreePrice) {
        this.freightFreePrice = freightFreePrice;
    }

    public void setFreightPrice(double freightPrice) {
        this.freightPrice = freightPrice;
    }

    public void setFriday(String friday) {
        this.friday = friday;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Stores any int; nothing limits it to two values.
     */
    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public void setMonday(String monday) {
        this.monday = monday;
    }

    public void setSaturday(String saturday) {
        this.saturday = saturday;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setSunday(String sunday) {
        this.sunday = sunday;
    }

    public void setThursday(String thursday) {
        this.thursday = thursday;
    }

    public void setTuesday(String tuesday) {
        this.tuesday = tuesday;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWednesday(String wednesday) {
        this.wednesday = wednesday;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order rather than the alphabetical order of the
        // accessors; strings are quoted and numbers are not.
        return "DeliveryRuleResponse{" +
                "id=" + id +
                ", monday='" + monday + '\'' +
                ", tuesday='" + tuesday + '\'' +
                ", wednesday='" + wednesday + '\'' +
                ", thursday='" + thursday + '\'' +
                ", friday='" + friday + '\'' +
                ", saturday='" + saturday + '\'' +
                ", sunday='" + sunday + '\'' +
                ", isFree=" + isFree +
                ", arrivedTime=" + arrivedTime +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", deliveryPrice=" + deliveryPrice +
                ", freightFreePrice=" + freightFreePrice +
                ", freightPrice=" + freightPrice +
                ", shopId=" + shopId +
                '}';
    }
}
