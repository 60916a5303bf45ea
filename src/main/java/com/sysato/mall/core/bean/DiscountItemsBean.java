/*
 * Holds two doubles and two long ids and implements Parcelable so instances can be written into
 * and rebuilt from an Android Parcel. The Parcel constructor and writeToParcel must handle the
 * four fields in the same order and with the same types, and CREATOR is the hook the platform
 * calls to rebuild instances.
 */
package com.sysato.mall.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DiscountItemsBean implements Parcelable {

    private double discount;
    private long discountId;
    private long discountItemId;
    private double needAmount;

    public DiscountItemsBean(){}

    /**
     * Reads in the exact order writeToParcel writes (double, long, long, double); swapping any two
     * would silently mix up values.
     */
    protected DiscountItemsBean(Parcel in) {
        discount = in.readDouble();
        discountId = in.readLong();
        discountItemId = in.readLong();
        needAmount = in.readDouble();
    }

    public static final Creator<DiscountItemsBean> CREATOR = new Creator<DiscountItemsBean>() {
        @Override
        public DiscountItemsBean createFromParcel(Parcel in) {
            return new DiscountItemsBean(in);
        }

        @Override
        public DiscountItemsBean[] newArray(int size) {
            // Only allocates the array, and its slots stay null.
            return new DiscountItemsBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    public double getDiscount() {
        return discount;
    }

    public long getDiscountId() {
        return discountId;
    }

    public long getDiscountItemId() {
        return discountItemId;
    }

    public double getNeedAmount() {
        return needAmount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setDiscountId(long discountId) {
        this.discountId = discountId;
    }

    public void setDiscountItemId(long discountItemId) {
        this.discountItemId = discountItemId;
    }

    public void setNeedAmount(double needAmount) {
        this.needAmount = needAmount;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(discount);
        parcel.writeLong(discountId);
        parcel.writeLong(discountItemId);
        parcel.writeDouble(needAmount);
    }


}
