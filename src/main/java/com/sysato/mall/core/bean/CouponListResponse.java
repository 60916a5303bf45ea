/*
 * Carries a list of coupon records together with five counters and a flag that travel with that
 * list, all as mutable fields with matching getters and setters. RecordsBean is the element type,
 * and each entry bundles coupon, shop and product fields for one record. Nothing here computes or
 * checks values, so keeping the counters consistent with the size of records is up to whoever
 * fills the object.
 */
package com.sysato.mall.core.bean;

import java.util.List;

public class CouponListResponse {

    /**
     * These primitive fields default to 0, and searchCount to false, so an unset value cannot be
     * told apart from a real zero or false.
     */
    private long current;
    private long pages;
    private boolean searchCount;
    private long size;
    private long total;
    /**
     * Stays null until setRecords is called, so code that iterates it must handle that case.
     */
    private List<RecordsBean> records;

    public long getCurrent() {
        return current;
    }

    public long getPages() {
        return pages;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result are seen by
     * every other holder of this object.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    public long getSize() {
        return size;
    }

    public long getTotal() {
        return total;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public void setPages(long pages) {
        this.pages = pages;
    }

    /**
     * Keeps the caller's list by reference, so later edits to that list show up here.
     */
    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    /**
     * Declared static, so it can be created without an outer CouponListResponse instance; every
     * field is independent and unvalidated.
     */
    public static class RecordsBean {

        private int afterReceiveDays;
        /**
         * Amounts here mix types: cashCondition, couponDiscount and reduceAmount are doubles while
         * price is an int, so price cannot hold a fraction, and sums of the doubles can carry
         * binary rounding error, e.g. 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double cashCondition;
        private double couponDiscount;
        /**
         * The ids couponId, couponUserId, prodId and shopId are longs and read as 0 when never
         * set.
         */
        private long couponId;
        private String couponName;
        private int couponType;
        private long couponUserId;
        /**
         * endTime, receiveTime and startTime are kept as raw strings; no parsing, and no check
         * that start comes before end, happens in this class.
         */
        private String endTime;
        private int limitNum;
        private int overdueStatus;
        private String pic;
        private int price;
        private long prodId;
        private int putonStatus;
        private String receiveTime;
        private double reduceAmount;
        private long shopId;
        private String shopName;
        private String startTime;
        private int stocks;
        private String subTitle;
        private int suitableProdType;
        private int validDays;
        /**
         * Int codes such as couponType, overdueStatus, putonStatus, suitableProdType and
         * validTimeType are stored as given; this class does not define what their values mean.
         */
        private int validTimeType;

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

        public int getPrice() {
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

        /**
         * validDays and afterReceiveDays are plain ints, and no relation is enforced between them
         * or to the time strings.
         */
        public int getValidDays() {
            return validDays;
        }

        public int getValidTimeType() {
            return validTimeType;
        }

        public void setAfterReceiveDays(int afterReceiveDays) {
            this.afterReceiveDays = afterReceiveDays;
        }

        public void setCashCondition(double cashCondition) {
            this.cashCondition = cashCondition;
        }

        public void setCouponDiscount(double couponDiscount) {
            this.couponDiscount = couponDiscount;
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
         * Accepts any int, including negative values, with no range check.
         */
        public void setPrice(int price) {
            this.price = price;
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

        public void setReduceAmount(double reduceAmount) {
            this.reduceAmount = reduceAmount;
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

        /**
         * Stores the count as given, with no lower bound.
         */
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
}
