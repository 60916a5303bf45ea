/*
 * Holds the detail of one refund as plain data: the outer class carries refund, order, payment and
 * shop fields, one nested RefundDeliveryBean holds shipping details, and a list of OrderItemsBean
 * holds the item lines. Nothing here computes or validates. Each setter stores its argument as is
 * and each getter returns the stored value, so a caller or a deserializer fills the object field
 * by field and readers get those values back. The three toString methods chain, so printing the
 * outer object also prints the delivery details and every item line.
 */
package com.sysato.mall.core.bean;

import java.util.List;

/**
 * Has no constructor of its own, so the implicit no-argument one leaves every number at 0, every
 * String and the nested delivery object at null, and orderItems null rather than empty.
 */
public class OrderRefundInfoResponse {

    /**
     * refundId : 1
     * orderNumber : 1
     * orderAmount : 1
     * refundSn : 1
     * orderPayNo : 1
     * payType : 1
     * payTypeName : 1
     * goodsNum : 1
     * refundAmount : 1
     * applyType : 1
     * returnMoneySts : 1
     * applyTime : 1
     * handelTime : 1
     * refundTime : 1
     * updateTime : 1
     * photoFiles : 1
     * refundDelivery : 物流信息
     * rejectMessage : 拒绝理由
     */

    private long refundId;
    /**
     * Identifiers such as the order number, refund serial and pay number are Strings, so leading
     * zeros and long digit runs survive unchanged; refundId is the only numeric identifier here.
     */
    private String orderNumber;
    /**
     * Amounts are binary doubles, so arithmetic on them is inexact, for example 0.1 + 0.2 yields
     * 0.30000000000000004; round before comparing or showing a sum.
     */
    private double orderAmount;
    private String refundSn;
    private String orderPayNo;
    /**
     * payType is a bare int code and payTypeName is stored beside it; the class never maps one to
     * the other, so they agree only if whoever fills them keeps them in step.
     */
    private int payType;
    private String payTypeName;
    private int goodsNum;
    private double refundAmount;
    /**
     * Like returnMoneySts below, a plain int code with no constants or range check here; any
     * value, including negatives, is accepted and returned unchanged.
     */
    private int applyType;
    private int returnMoneySts;
    /**
     * All four timestamps are raw Strings; no parsing, time zone or format is applied in this
     * class, so a caller must parse them before ordering or comparing.
     */
    private String applyTime;
    private String handelTime;
    private String refundTime;
    private String updateTime;
    /**
     * All photo references sit in one String rather than a list; any splitting is left to the
     * reader.
     */
    private String photoFiles;
    /**
     * Stays null until set, and toString then prints the word null in its place.
     */
    private RefundDeliveryBean refundDelivery;
    private String rejectMessage;
    /**
     * buyerReason, shopName and shopTel are handled like the other fields, each with a getter, a
     * setter and a place in toString.
     */
    private String buyerReason;
    private String shopName;
    private String shopTel;
    private List<OrderItemsBean> orderItems;

    public String getApplyTime() {
        return applyTime;
    }

    public int getApplyType() {
        return applyType;
    }

    public String getBuyerReason() {
        return buyerReason;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public String getHandelTime() {
        return handelTime;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    /**
     * Returns null when no list was ever set, so check before iterating.
     */
    public List<OrderItemsBean> getOrderItems() {
        return orderItems;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderPayNo() {
        return orderPayNo;
    }

    public int getPayType() {
        return payType;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public String getPhotoFiles() {
        return photoFiles;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public RefundDeliveryBean getRefundDelivery() {
        return refundDelivery;
    }

    public long getRefundId() {
        return refundId;
    }

    public String getRefundSn() {
        return refundSn;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getRejectMessage() {
        return rejectMessage;
    }

    public int getReturnMoneySts() {
        return returnMoneySts;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopTel() {
        return shopTel;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public void setBuyerReason(String buyerReason) {
        this.buyerReason = buyerReason;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setHandelTime(String handelTime) {
        this.handelTime = handelTime;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    /**
     * Keeps the caller's list object itself, not a copy, so later changes to that list show up
     * through getOrderItems.
     */
    public void setOrderItems(List<OrderItemsBean> orderItems) {
        this.orderItems = orderItems;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderPayNo(String orderPayNo) {
        this.orderPayNo = orderPayNo;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public void setPhotoFiles(String photoFiles) {
        this.photoFiles = photoFiles;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundDelivery(RefundDeliveryBean refundDelivery) {
        this.refundDelivery = refundDelivery;
    }

    public void setRefundId(long refundId) {
        this.refundId = refundId;
    }

    public void setRefundSn(String refundSn) {
        this.refundSn = refundSn;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public void setRejectMessage(String rejectMessage) {
        this.rejectMessage = rejectMessage;
    }

    public void setReturnMoneySts(int returnMoneySts) {
        this.returnMoneySts = returnMoneySts;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopTel(String shopTel) {
        this.shopTel = shopTel;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not, so a missing string
        // prints as 'null'. The delivery object and the item list are printed through their own
        // toString methods, so each item appears as OrderItemsBean{...} inside square brackets.
        return "OrderRefundInfoResponse{" +
                "refundId=" + refundId +
                ", orderNumber='" + orderNumber + '\'' +
                ", orderAmount=" + orderAmount +
                ", refundSn='" + refundSn + '\'' +
                ", orderPayNo='" + orderPayNo + '\'' +
                ", payType=" + payType +
                ", payTypeName='" + payTypeName + '\'' +
                ", goodsNum=" + goodsNum +
                ", refundAmount=" + refundAmount +
                ", applyType=" + applyType +
                ", returnMoneySts=" + returnMoneySts +
                ", applyTime='" + applyTime + '\'' +
                ", handelTime='" + handelTime + '\'' +
                ", refundTime='" + refundTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", photoFiles='" + photoFiles + '\'' +
                ", refundDelivery=" + refundDelivery +
                ", rejectMessage='" + rejectMessage + '\'' +
                ", buyerReason='" + buyerReason + '\'' +
                ", shopName='" + shopName + '\'' +
                ", shopTel='" + shopTel + '\'' +
                ", orderItems=" + orderItems +
                '}';
    }

    /**
     * Groups the shipping record of the refund. Being a static nested class, it can be created
     * without an outer instance and holds no link back to the refund that contains it.
     */
    public static class RefundDeliveryBean {
        /**
         * deyId : 1
         * deyName : 1
         * deyNu : 1
         * receiverName : 1
         * receiverMobile : 1
         * receiverTelephone : 1
         * receiverPostCode : 1
         * receiverAddr : 1
         * senderMobile : 1
         * senderRemarks : 1
         * imgs : /1.jpg,/2.jpg
         * createTime : 1
         */

        private long deyId;
        /**
         * The dey-prefixed names are used as they stand; deyId above is the only numeric field in
         * this bean and stays 0 when never set.
         */
        private String deyName;
        private String deyNu;
        private String receiverName;
        /**
         * Phone numbers and the post code are Strings, so leading zeros, plus signs and separators
         * are kept exactly as given.
         */
        private String receiverMobile;
        private String receiverTelephone;
        private String receiverPostCode;
        private String receiverAddr;
        private String senderMobile;
        private String senderRemarks;
        /**
         * Several image paths can sit in this one String; the bean stores and returns it without
         * splitting.
         */
        private String imgs;
        /**
         * A raw String like the outer timestamps, never parsed here.
         */
        private String createTime;

        public String getCreateTime() {
            return createTime;
        }

        public long getDeyId() {
            return deyId;
        }

        public String getDeyName() {
            return deyName;
        }

        public String getDeyNu() {
            return deyNu;
        }

        public String getImgs() {
            return imgs;
        }

        public String getReceiverAddr() {
            return receiverAddr;
        }

        public String getReceiverMobile() {
            return receiverMobile;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverPostCode() {
            return receiverPostCode;
        }

        public String getReceiverTelephone() {
            return receiverTelephone;
        }

        public String getSenderMobile() {
            return senderMobile;
        }

        public String getSenderRemarks() {
            return senderRemarks;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeyId(long deyId) {
            this.deyId = deyId;
        }

        public void setDeyName(String deyName) {
            this.deyName = deyName;
        }

        public void setDeyNu(String deyNu) {
            this.deyNu = deyNu;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public void setReceiverAddr(String receiverAddr) {
            this.receiverAddr = receiverAddr;
        }

        public void setReceiverMobile(String receiverMobile) {
            this.receiverMobile = receiverMobile;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public void setReceiverPostCode(String receiverPostCode) {
            this.receiverPostCode = receiverPostCode;
        }

        public void setReceiverTelephone(String receiverTelephone) {
            this.receiverTelephone = receiverTelephone;
        }

        public void setSenderMobile(String senderMobile) {
            this.senderMobile = senderMobile;
        }

        public void setSenderRemarks(String senderRemarks) {
            this.senderRemarks = senderRemarks;
        }

        @Override
        public String toString() {
            // Lists every field on one line; the outer toString embeds this text when it prints
            // refundDelivery.
            return "RefundDeliveryBean{" +
                    "deyId=" + deyId +
                    ", deyName='" + deyName + '\'' +
                    ", deyNu='" + deyNu + '\'' +
                    ", receiverName='" + receiverName + '\'' +
                    ", receiverMobile='" + receiverMobile + '\'' +
                    ", receiverTelephone='" + receiverTelephone + '\'' +
                    ", receiverPostCode='" + receiverPostCode + '\'' +
                    ", receiverAddr='" + receiverAddr + '\'' +
                    ", senderMobile='" + senderMobile + '\'' +
                    ", senderRemarks='" + senderRemarks + '\'' +
                    ", imgs='" + imgs + '\'' +
                    ", createTime='" + createTime + '\'' +
                    '}';
        }
    }

    /**
     * One item line of the refunded order. Being static, it can be built and filled independently,
     * as a deserializer filling orderItems does.
     */
    public static class OrderItemsBean {
        /**
         * prodName : 1
         * pic : 1
         * price : 1
         * prodCount : 1
         * productTotalAmount : 1
         * actualTotal : 1
         */

        private String prodName;
        private String pic;
        /**
         * price, productTotalAmount and actualTotal are each stored as given; nothing here derives
         * a total from price and prodCount, so any mismatch between them passes through unchanged.
         */
        private double price;
        /**
         * An int count that stays 0 when not set; no positive or upper bound is checked.
         */
        private int prodCount;
        private double productTotalAmount;
        private double actualTotal;

        public double getActualTotal() {
            return actualTotal;
        }

        public String getPic() {
            return pic;
        }

        public double getPrice() {
            return price;
        }

        public int getProdCount() {
            return prodCount;
        }

        public String getProdName() {
            return prodName;
        }

        public double getProductTotalAmount() {
            return productTotalAmount;
        }

        public void setActualTotal(double actualTotal) {
            this.actualTotal = actualTotal;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setProdCount(int prodCount) {
            this.prodCount = prodCount;
        }

        public void setProdName(String prodName) {
            this.prodName = prodName;
        }

        public void setProductTotalAmount(double productTotalAmount) {
            this.productTotalAmount = productTotalAmount;
        }

        @Override
        public String toString() {
            // List.toString calls this once for each element, so the outer output reads
            // [OrderItemsBean{...}, OrderItemsBean{...}].
            return "OrderItemsBean{" +
                    "prodName='" + prodName + '\'' +
                    ", pic='" + pic + '\'' +
                    ", price=" + price +
                    ", prodCount=" + prodCount +
                    ", productTotalAmount=" + productTotalAmount +
                    ", actualTotal=" + actualTotal +
                    '}';
        }
    }
}
