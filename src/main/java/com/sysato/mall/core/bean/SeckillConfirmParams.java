/*
 * Parcelable bundle of three longs (an address id, a product count and a seckill SKU id) so the
 * values can travel between Android components in an Intent or Bundle.
 */
package com.sysato.mall.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SeckillConfirmParams implements Parcelable {
//    **地址id
//    addrId":
//    **购买商品数量
//    prodCount
//    ***商品sku主键
//    seckillSkuId":

    private long addrId;
    private long prodCount;
    private long seckillSkuId;

    /**
     * Unset fields keep Java's default 0, and that 0 is what gets parceled.
     */
    public SeckillConfirmParams() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; because all three are longs,
     * reordering either side swaps values silently.
     */
    protected SeckillConfirmParams(Parcel in) {
        addrId = in.readLong();
        prodCount = in.readLong();
        seckillSkuId = in.readLong();
    }

    public long getAddrId() {
        return addrId;
    }

    public long getProdCount() {
        return prodCount;
    }

    public long getSeckillSkuId() {
        return seckillSkuId;
    }

    public void setAddrId(long addrId) {
        this.addrId = addrId;
    }

    public void setProdCount(long prodCount) {
        this.prodCount = prodCount;
    }

    public void setSeckillSkuId(long seckillSkuId) {
        this.seckillSkuId = seckillSkuId;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<SeckillConfirmParams> CREATOR = new Creator<SeckillConfirmParams>() {
        @Override
        public SeckillConfirmParams createFromParcel(Parcel source) {
            return new SeckillConfirmParams(source);
        }

        @Override
        public SeckillConfirmParams[] newArray(int size) {
            return new SeckillConfirmParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.addrId);
        dest.writeLong(this.prodCount);
        dest.writeLong(this.seckillSkuId);
    }
}
