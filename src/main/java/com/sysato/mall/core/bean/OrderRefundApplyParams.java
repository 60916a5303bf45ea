/*
 * Collects the fields of a refund request for an order or an order item and copies them through an
 * Android Parcel. The Parcel constructor reads every field in the same order writeToParcel writes
 * it. Values can be set through plain setters or through the nested Builder, which fills one
 * instance in place and returns that same instance from create. toString lists all twelve fields.
 */
package com.sysato.mall.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderRefundApplyParams implements Parcelable {

    /**
     * Public int constants 2 and 1. No setter compares its argument with them, so any int is
     * stored as given.
     */
    public static final int SINGLE = 2;
    public static final int ALL = 1;

    private int applyType;
    private String buyerDesc;
    private String buyerMobile;
    private String buyerReason;
    private int goodsNum;
    private boolean isReceiver;
    private long orderItemId;
    private String orderNumber;
    private String photoFiles;
    private double refundAmount;
    private int refundType;

    /**
     * Parceled last, after refundType. The Builder has no method for it, so an instance built
     * there keeps 0 unless setIsShopRefund is called on the result.
     */
    private int isShopRefund;

    public OrderRefundApplyParams() {

    }

    /**
     * Reads in writeToParcel's order; swapping two same-typed reads would mix values silently, and
     * a type mismatch shifts every later field.
     */
    protected OrderRefundApplyParams(Parcel in) {
        applyType = in.readInt();
        buyerDesc = in.readString();
        buyerMobile = in.readString();
        buyerReason = in.readString();
        goodsNum = in.readInt();
        // isReceiver travels as one byte, and any nonzero byte reads as true.
        isReceiver = in.readByte() != 0;
        orderItemId = in.readLong();
        orderNumber = in.readString();
        photoFiles = in.readString();
        refundAmount = in.readDouble();
        refundType = in.readInt();
        isShopRefund = in.readInt();
    }

    public static final Creator<OrderRefundApplyParams> CREATOR = new Creator<OrderRefundApplyParams>() {
        @Override
        public OrderRefundApplyParams createFromParcel(Parcel in) {
            return new OrderRefundApplyParams(in);
        }

        @Override
        public OrderRefundApplyParams[] newArray(int size) {
            return new OrderRefundApplyParams[size];
        }
    };

    public int getApplyType() {
        return applyType;
    }

    public String getBuyerDesc() {
        return buyerDesc;
    }

    public String getBuyerMobile() {
        return buyerMobile;
    }

    public String getBuyerReason() {
        return buyerReason;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public int getIsShopRefund() {
        return isShopRefund;
    }

    public long getOrderItemId() {
        return orderItemId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPhotoFiles() {
        return photoFiles;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public int getRefundType() {
        return refundType;
    }

    public boolean isReceiver() {
        return isReceiver;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public void setBuyerDesc(String buyerDesc) {
        this.buyerDesc = buyerDesc;
    }

    public void setBuyerMobile(String buyerMobile) {
        this.buyerMobile = buyerMobile;
    }

    public void setBuyerReason(String buyerReason) {
        this.buyerReason = buyerReason;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setIsShopRefund(int isShopRefund) {
        this.isShopRefund = isShopRefund;
    }

    public void setOrderItemId(long orderItemId) {
        this.orderItemId = orderItemId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPhotoFiles(String photoFiles) {
        this.photoFiles = photoFiles;
    }

    /**
     * Sets the field isReceiver; the getter for it is isReceiver().
     */
    public void setReceiver(boolean receiver) {
        isReceiver = receiver;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order here must match the Parcel constructor field for field, ending with isShopRefund.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(applyType);
        dest.writeString(buyerDesc);
        dest.writeString(buyerMobile);
        dest.writeString(buyerReason);
        dest.writeInt(goodsNum);
        dest.writeByte((byte) (isReceiver ? 1 : 0));
        dest.writeLong(orderItemId);
        dest.writeString(orderNumber);
        dest.writeString(photoFiles);
        dest.writeDouble(refundAmount);
        dest.writeInt(refundType);
        dest.writeInt(isShopRefund);
    }

    /**
     * String fields are quoted, so a null one prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "OrderRefundApplyParams{" +
                "applyType=" + applyType +
                ", buyerDesc='" + buyerDesc + '\'' +
                ", buyerMobile='" + buyerMobile + '\'' +
                ", buyerReason='" + buyerReason + '\'' +
                ", goodsNum=" + goodsNum +
                ", isReceiver=" + isReceiver +
                ", orderItemId=" + orderItemId +
                ", orderNumber='" + orderNumber + '\'' +
                ", photoFiles='" + photoFiles + '\'' +
                ", refundAmount=" + refundAmount +
                ", refundType=" + refundType +
                ", isShopRefund=" + isShopRefund +
                '}';
    }

    /**
     * Every setter writes straight into one OrderRefundApplyParams created in the constructor and
     * returns this, so calls can be chained.
     */
    public static class Builder {
        OrderRefundApplyParams orderRefundApplyParams;

        public Builder() {
            orderRefundApplyParams = new OrderRefundApplyParams();
        }

        /**
         * Does no checks, and fields never set keep their defaults of 0, false or null. Each call
         * returns the same instance, so a setter called after create changes the object already
         * returned.
         */
        public OrderRefundApplyParams create() {
            return orderRefundApplyParams;
        }

        public Builder setApplyType(int applyType) {
            orderRefundApplyParams.applyType = applyType;
            return this;
        }

        public Builder setBuyerDesc(String buyerDesc) {
            orderRefundApplyParams.buyerDesc = buyerDesc;
            return this;
        }

        public Builder setBuyerMobile(String buyerMobile) {
            orderRefundApplyParams.buyerMobile = buyerMobile;
            return this;
        }

        public Builder setBuyerReason(String buyerReason) {
            orderRefundApplyParams.buyerReason = buyerReason;
            return this;
        }

        public Builder setGoodsNum(int goodsNum) {
            orderRefundApplyParams.goodsNum = goodsNum;
            return this;
        }

        public Builder setOrderItemId(long orderItemId) {
            orderRefundApplyParams.orderItemId = orderItemId;
            return this;
        }

        public Builder setOrderNumber(String orderNumber) {
            orderRefundApplyParams.orderNumber = orderNumber;
            return this;
        }

        public Builder setPhotoFiles(String photoFiles) {
            orderRefundApplyParams.photoFiles = photoFiles;
            return this;
        }

        /**
         * Writes the isReceiver field directly, the same field the outer setReceiver sets.
         */
        public Builder setReceiver(boolean isReceiver) {
            orderRefundApplyParams.isReceiver = isReceiver;
            return this;
        }

        public Builder setRefundAmount(double refundAmount) {
            orderRefundApplyParams.refundAmount = refundAmount;
            return this;
        }

        public Builder setRefundType(int refundType) {
            orderRefundApplyParams.refundType = refundType;
            return this;
        }

    }
}
