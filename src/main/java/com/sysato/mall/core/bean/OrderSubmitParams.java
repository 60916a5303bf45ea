/*
 * Carries the parameters for submitting an order and can travel through an Android Parcel: a
 * delivery time, a continue-submit flag and one OrderShopParamBean per shop holding a remark and a
 * shop id. Writing and reading are symmetric. writeToParcel writes the fields in a fixed order,
 * and the protected Parcel constructors, reached through each CREATOR, read them back in that same
 * order, with the nested list written and rebuilt by the typed-list calls.
 */
package com.sysato.mall.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderSubmitParams implements Parcelable {
    /**
     * deliveryTime : 1539432000000
     * continueSubmit : 1
     * orderShopParam : [{"remarks":"String0","shopId":1},{"remarks":"String1","shopId":1}]
     */

    private String deliveryTime;
    private int continueSubmit;
    private List<OrderShopParamBean> orderShopParam;

    public OrderSubmitParams() {
    }

    /**
     * Reads must mirror writeToParcel exactly: string, int, then typed list. Reordering either
     * side shifts every later field.
     */
    protected OrderSubmitParams(Parcel in) {
        this.deliveryTime = in.readString();
        this.continueSubmit = in.readInt();
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        this.orderShopParam = in.createTypedArrayList(OrderShopParamBean.CREATOR);
    }

    /**
     * Android looks up this static CREATOR to rebuild instances, and arrays of them, from a
     * Parcel.
     */
    public static final Creator<OrderSubmitParams> CREATOR = new Creator<OrderSubmitParams>() {
        @Override
        public OrderSubmitParams createFromParcel(Parcel source) {
            return new OrderSubmitParams(source);
        }

        @Override
        public OrderSubmitParams[] newArray(int size) {
            return new OrderSubmitParams[size];
        }
    };

    public int getContinueSubmit() {
        return continueSubmit;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public List<OrderShopParamBean> getOrderShopParam() {
        return orderShopParam;
    }

    public void setContinueSubmit(int continueSubmit) {
        this.continueSubmit = continueSubmit;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setOrderShopParam(List<OrderShopParamBean> orderShopParam) {
        this.orderShopParam = orderShopParam;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deliveryTime);
        dest.writeInt(this.continueSubmit);
        dest.writeTypedList(this.orderShopParam);
    }

    public static class OrderShopParamBean implements Parcelable {
        /**
         * remarks : String0
         * shopId : 1
         */

        private String remarks;
        /**
         * shopId is a boxed Long, but its getter, setter and parcel code all use long. Unboxing a
         * null throws NullPointerException, so shopId must be set before getShopId or
         * writeToParcel runs.
         */
        private Long shopId;

        public OrderShopParamBean() {
        }

        protected OrderShopParamBean(Parcel in) {
            this.remarks = in.readString();
            // readLong's value is boxed into the Long field, so a bean rebuilt from a Parcel
            // always has a non-null shopId.
            this.shopId = in.readLong();
        }

        public static final Creator<OrderShopParamBean> CREATOR = new Creator<OrderShopParamBean>() {
            @Override
            public OrderShopParamBean createFromParcel(Parcel source) {
                return new OrderShopParamBean(source);
            }

            @Override
            public OrderShopParamBean[] newArray(int size) {
                return new OrderShopParamBean[size];
            }
        };

        public String getRemarks() {
            return remarks;
        }

        public long getShopId() {
            return shopId;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setShopId(long shopId) {
            this.shopId = shopId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.remarks);
            dest.writeLong(this.shopId);
        }
    }
}
