/*
 * Bundles the inputs for confirming an order and carries them between Android components as a
 * Parcelable. Both classes write fields in a fixed order in writeToParcel and read them back in
 * that same order in their Parcel constructors, so these two members must change together. The
 * outer object holds one nested OrderItemBean, which writes and reads its own fields through its
 * own CREATOR. The id lists start empty, but their setters can replace them with any list,
 * including null.
 */
package com.sysato.mall.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OrderConfirmParams implements Parcelable {


    /**
     * Constants with the values 1 and 0; nothing in this class compares them with userChangeCoupon
     * or sets that field from them.
     */
    public static final int USECOUPON = 1;
    public static final int NOTUSECOUPON = 0;

    private Long prodCount;
    private Long seckillSkuId;
    private Long addrId;
    private OrderItemBean orderItem;
    private Integer userChangeCoupon;
    private String deliveryTime;
    /**
     * Starts as an empty list, so getBasketIds returns a usable list on a new instance unless
     * setBasketIds replaces it.
     */
    private List<Long> basketIds = new ArrayList<>();
    private List<Long> couponIds = new ArrayList<>();


    public OrderConfirmParams() {
    }

    public Long getAddrId() {
        return addrId;
    }

    public List<Long> getBasketIds() {
        return basketIds;
    }

    public List<Long> getCouponIds() {
        return couponIds;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public OrderItemBean getOrderItem() {
        return orderItem;
    }

    public Long getProdCount() {
        return prodCount;
    }

    public Long getSeckillSkuId() {
        return seckillSkuId;
    }

    public Integer getUserChangeCoupon() {
        return userChangeCoupon;
    }

    public void setAddrId(Long addrId) {
        this.addrId = addrId;
    }

    public void setBasketIds(List<Long> basketIds) {
        this.basketIds = basketIds;
    }

    public void setCouponIds(List<Long> couponIds) {
        this.couponIds = couponIds;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setOrderItem(OrderItemBean orderItem) {
        this.orderItem = orderItem;
    }

    public void setProdCount(Long prodCount) {
        this.prodCount = prodCount;
    }

    public void setSeckillSkuId(Long seckillSkuId) {
        this.seckillSkuId = seckillSkuId;
    }

    public void setUserChangeCoupon(Integer userChangeCoupon) {
        this.userChangeCoupon = userChangeCoupon;
    }

    @Override
    public String toString() {
        // Concatenation prints any unset boxed field as "null" and calls OrderItemBean.toString
        // for the nested item.
        return "OrderConfirmParams{" +
                "prodCount=" + prodCount +
                ", seckillSkuId=" + seckillSkuId +
                ", addrId=" + addrId +
                ", orderItem=" + orderItem +
                ", userChangeCoupon=" + userChangeCoupon +
                ", deliveryTime=" + deliveryTime +
                ", basketIds=" + basketIds +
                ", couponIds=" + couponIds +
                '}';
    }

    /**
     * Reads in exactly the order writeToParcel writes: prodCount, seckillSkuId, addrId, orderItem,
     * userChangeCoupon, deliveryTime, basketIds, couponIds; reordering either side shifts every
     * later value.
     */
    protected OrderConfirmParams(Parcel in) {
        // readValue pairs with writeValue, which records a type tag, so a null Long written there
        // comes back as null.
        prodCount = (Long) in.readValue(Long.class.getClassLoader());
        seckillSkuId = (Long) in.readValue(Long.class.getClassLoader());
        addrId = (Long) in.readValue(Long.class.getClassLoader());
        // The class loader lets readParcelable find OrderItemBean's CREATOR from the class name
        // that writeParcelable recorded.
        orderItem = in.readParcelable(OrderItemBean.class.getClassLoader());
        userChangeCoupon = (Integer) in.readValue(Integer.class.getClassLoader());
        // written with writeString, so it must be read back the same way
        deliveryTime = in.readString();
        // A fresh list is needed because readList adds the parcelled elements into the list it is
        // given.
        basketIds = new ArrayList<Long>();
        in.readList(basketIds, Long.class.getClassLoader());
        couponIds = new ArrayList<Long>();
        in.readList(couponIds, Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because neither class writes file descriptors into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed fields use writeValue rather than writeLong or writeInt so that null values are
        // kept.
        dest.writeValue(prodCount);
        dest.writeValue(seckillSkuId);
        dest.writeValue(addrId);
        // Writes OrderItemBean's class name and then calls its writeToParcel, nesting its five
        // fields inside this parcel.
        dest.writeParcelable(orderItem, flags);
        dest.writeValue(userChangeCoupon);
        dest.writeString(deliveryTime);
        dest.writeList(basketIds);
        dest.writeList(couponIds);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<OrderConfirmParams> CREATOR = new Parcelable.Creator<OrderConfirmParams>() {
        @Override
        public OrderConfirmParams createFromParcel(Parcel in) {
            return new OrderConfirmParams(in);
        }

        @Override
        public OrderConfirmParams[] newArray(int size) {
            return new OrderConfirmParams[size];
        }
    };

    /**
     * One product line of the order, parcelled on its own. Unlike the outer prodCount, its
     * prodCount is a primitive int, so it is 0 when never set and cannot be null.
     */
    public static class OrderItemBean implements Parcelable {

        private String distributionCardNo;
        private int prodCount;
        private Long prodId;
        private Long shopId;
        private Long skuId;

        public OrderItemBean() {
        }

        public String getDistributionCardNo() {
            return distributionCardNo;
        }

        public int getProdCount() {
            return prodCount;
        }

        public Long getProdId() {
            return prodId;
        }

        public Long getShopId() {
            return shopId;
        }

        public Long getSkuId() {
            return skuId;
        }

        public void setDistributionCardNo(String distributionCardNo) {
            this.distributionCardNo = distributionCardNo;
        }

        public void setProdCount(int prodCount) {
            this.prodCount = prodCount;
        }

        public void setProdId(Long prodId) {
            this.prodId = prodId;
        }

        public void setShopId(Long shopId) {
            this.shopId = shopId;
        }

        public void setSkuId(Long skuId) {
            this.skuId = skuId;
        }

        /**
         * Reads distributionCardNo, prodCount, prodId, shopId, skuId, the same order writeToParcel
         * uses below.
         */
        protected OrderItemBean(Parcel in) {
            distributionCardNo = in.readString();
            // readInt pairs with writeInt because prodCount is a primitive and has no null case.
            prodCount = in.readInt();
            prodId = (Long) in.readValue(Long.class.getClassLoader());
            shopId = (Long) in.readValue(Long.class.getClassLoader());
            skuId = (Long) in.readValue(Long.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            // distributionCardNo is wrapped in single quotes, so an empty string shows as '' and a
            // null shows as 'null'.
            return "OrderItemBean{" +
                    "distributionCardNo='" + distributionCardNo + '\'' +
                    ", prodCount=" + prodCount +
                    ", prodId=" + prodId +
                    ", shopId=" + shopId +
                    ", skuId=" + skuId +
                    '}';
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(distributionCardNo);
            dest.writeInt(prodCount);
            dest.writeValue(prodId);
            dest.writeValue(shopId);
            dest.writeValue(skuId);
        }

        @SuppressWarnings("unused")
        public static final Creator<OrderItemBean> CREATOR = new Creator<OrderItemBean>() {
            @Override
            public OrderItemBean createFromParcel(Parcel in) {
                return new OrderItemBean(in);
            }

            @Override
            public OrderItemBean[] newArray(int size) {
                return new OrderItemBean[size];
            }
        };
    }
}
