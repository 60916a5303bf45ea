/*
 * Holds one discount's settings plus its list of DiscountItemsBean entries, and implements
 * Parcelable so the whole structure, nested list included, can be written to a Parcel and rebuilt
 * from it. writeToParcel and the Parcel constructor form a pair that must stay in lockstep: ten
 * values in the same order and types, with the list last. Adding a field means changing both
 * places at the same position.
 */
package com.sysato.mall.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DiscountsBean implements Parcelable {

    private long discountId;
    private String discountName;
    private int discountRule;
    private int discountType;
    private String endTime;
    private double maxReduceAmount;
    private long shopId;
    private String startTime;
    private int suitableProdType;
    private List<DiscountItemsBean> discountItems;

    /**
     * Each read mirrors the write at the same position in writeToParcel; a type mismatch, such as
     * reading an int where a long was written, shifts every read after it.
     */
    protected DiscountsBean(Parcel in) {
        discountId = in.readLong();
        discountName = in.readString();
        discountRule = in.readInt();
        discountType = in.readInt();
        endTime = in.readString();
        maxReduceAmount = in.readDouble();
        shopId = in.readLong();
        startTime = in.readString();
        suitableProdType = in.readInt();
        // Rebuilds the list with DiscountItemsBean.CREATOR; when a null list was written,
        // writeTypedList stores -1 and this read yields null, so a null list comes back as null
        // rather than empty.
        discountItems = in.createTypedArrayList(DiscountItemsBean.CREATOR);
    }

    /**
     * The no-argument constructor leaves discountItems null and the numbers at 0.
     */
    public DiscountsBean(){}
    public static final Creator<DiscountsBean> CREATOR = new Creator<DiscountsBean>() {
        @Override
        public DiscountsBean createFromParcel(Parcel in) {
            return new DiscountsBean(in);
        }

        @Override
        public DiscountsBean[] newArray(int size) {
            return new DiscountsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public long getDiscountId() {
        return discountId;
    }

    /**
     * Returns the stored list reference, which may be null.
     */
    public List<DiscountItemsBean> getDiscountItems() {
        return discountItems;
    }

    public String getDiscountName() {
        return discountName;
    }

    public int getDiscountRule() {
        return discountRule;
    }

    public int getDiscountType() {
        return discountType;
    }

    public String getEndTime() {
        return endTime;
    }

    public double getMaxReduceAmount() {
        return maxReduceAmount;
    }

    public long getShopId() {
        return shopId;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getSuitableProdType() {
        return suitableProdType;
    }

    public void setDiscountId(long discountId) {
        this.discountId = discountId;
    }

    public void setDiscountItems(List<DiscountItemsBean> discountItems) {
        this.discountItems = discountItems;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public void setDiscountRule(int discountRule) {
        this.discountRule = discountRule;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMaxReduceAmount(double maxReduceAmount) {
        this.maxReduceAmount = maxReduceAmount;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSuitableProdType(int suitableProdType) {
        this.suitableProdType = suitableProdType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(discountId);
        parcel.writeString(discountName);
        parcel.writeInt(discountRule);
        parcel.writeInt(discountType);
        parcel.writeString(endTime);
        parcel.writeDouble(maxReduceAmount);
        parcel.writeLong(shopId);
        parcel.writeString(startTime);
        parcel.writeInt(suitableProdType);
        // Written last to match the constructor; writeTypedList calls writeToParcel on each
        // element, so the field order inside DiscountItemsBean matters too.
        parcel.writeTypedList(discountItems);
    }
}
