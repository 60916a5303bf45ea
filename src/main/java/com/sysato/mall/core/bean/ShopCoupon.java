/*
 * Describes one coupon, with its amounts, shop, validity window, stock and claim limits, as a
 * mutable holder that does nothing beyond field access. Several numeric fields have two setters,
 * one taking int and one taking double or long. Both overloads write the same field, so the int
 * form only stores a widened copy. Times are kept as raw strings and statuses as plain ints;
 * nothing here parses or checks them.
 */
package com.sysato.mall.core.bean;

public class ShopCoupon {

    // 优惠券金额
    private double price;
    // 优惠券 id
    private long couponId;
    // 店铺id
    private long shopId;
    // 店铺名称
    private String shopName;
    // 优惠券名称
    private String couponName;
    // 优惠券类型
    private int couponType;
    // 过期状态，0：未过期， 1：已过期
    private int overdueStatus;
    // 上架状态
    private int putonStatus;
    /**
     * The coupon's id as held by a user, separate from couponId; it also has both int and long
     * setters.
     */
    private long couponUserId;
    // 开始时间
    private String startTime;
    // 结束时间
    private String endTime;
    // 领取时间
    private String receiveTime;
    /**
     * reduceAmount, cashCondition and couponDiscount are doubles, so the double setters accept
     * fractional amounts while the int overloads can only supply whole numbers.
     */
    private double reduceAmount;
    private double cashCondition;
    private double couponDiscount;
    /**
     * afterReceiveDays, validDays and validTimeType are stored independently; the class does not
     * combine them with startTime or endTime to decide whether a coupon has expired.
     */
    private int afterReceiveDays;
    private long prodId;
    private String pic;
    /**
     * stocks and limitNum are plain counts with no lower bound enforced here, so a negative value
     * passed to the setter is kept as it is.
     */
    private int stocks;
    private String subTitle;
    private int suitableProdType;
    private int validDays;
    private int validTimeType;
    private int limitNum;


    public int getAfterReceiveDays() {
        return afterReceiveDays;
    }

    public double getCashCondition() {
        return cashCondition;
    }

    public double getCouponDiscount() {
        return couponDiscount;
    }

    public long getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public int getCouponType() {
        return couponType;
    }

    public long getCouponUserId() {
        return couponUserId;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public int getOverdueStatus() {
        return overdueStatus;
    }

    public String getPic() {
        return pic;
    }

    public double getPrice() {
        return price;
    }

    public long getProdId() {
        return prodId;
    }

    public int getPutonStatus() {
        return putonStatus;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public double getReduceAmount() {
        return reduceAmount;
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

    public int getStocks() {
        return stocks;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getSuitableProdType() {
        return suitableProdType;
    }

    public int getValidDays() {
        return validDays;
    }

    public int getValidTimeType() {
        return validTimeType;
    }

    public void setAfterReceiveDays(int afterReceiveDays) {
        this.afterReceiveDays = afterReceiveDays;
    }

    /**
     * With this overload, setCashCondition(100) stores 100.0; Java picks it for int arguments
     * because an exact match wins over widening to double.
     */
    public void setCashCondition(int cashCondition) {
        this.cashCondition = cashCondition;
    }

    public void setCashCondition(double cashCondition) {
        this.cashCondition = cashCondition;
    }

    public void setCouponDiscount(int couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public void setCouponDiscount(double couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    /**
     * Widens an int id to long, so setCouponId(7) and setCouponId(7L) both leave couponId equal to
     * 7.
     */
    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public void setCouponUserId(int couponUserId) {
        this.couponUserId = couponUserId;
    }

    public void setCouponUserId(long couponUserId) {
        this.couponUserId = couponUserId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    public void setOverdueStatus(int overdueStatus) {
        this.overdueStatus = overdueStatus;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * An int price such as 5 is stored as 5.0; fractional prices need the double overload below.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProdId(int prodId) {
        this.prodId = prodId;
    }

    public void setProdId(long prodId) {
        this.prodId = prodId;
    }

    public void setPutonStatus(int putonStatus) {
        this.putonStatus = putonStatus;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setReduceAmount(int reduceAmount) {
        this.reduceAmount = reduceAmount;
    }

    public void setReduceAmount(double reduceAmount) {
        this.reduceAmount = reduceAmount;
    }

    /**
     * Same widening as the other int overloads: the shop id ends up in the long field.
     */
    public void setShopId(int shopId) {
        this.shopId = shopId;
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

    public void setStocks(int stocks) {
        this.stocks = stocks;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSuitableProdType(int suitableProdType) {
        this.suitableProdType = suitableProdType;
    }

    public void setValidDays(int validDays) {
        this.validDays = validDays;
    }

    public void setValidTimeType(int validTimeType) {
        this.validTimeType = validTimeType;
    }
}
