/*
 * Holds the details of one order and moves them between Android components through a Parcel:
 * amounts, shop, status and payment codes, a user address, line items and delivery data. The outer
 * class and its three nested types each write their fields in a fixed sequence in writeToParcel.
 * Each reads them back in that same sequence in a protected Parcel constructor, and its static
 * CREATOR calls that constructor. Boxed numbers go through writeValue/readValue so that a null
 * survives the round trip. Nested lists go through writeTypedList and come back through
 * createTypedArrayList with the element type's CREATOR.
 */
package com.sysato.mall.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sysato.common.core.api.FieldAccess;

import java.util.List;

/**
 * Mutable bean with a public no-argument constructor, so it can be filled through setters before
 * it is parcelled. It implements Parcelable so the whole order, nested objects included, can be
 * placed in a Bundle or Intent.
 */
public class OrderDetailResponse implements Parcelable{

    /**
     * The money fields are boxed Double rather than double, so a missing amount stays null instead
     * of becoming 0.0. Code that unboxes them must handle null.
     */
    private Double actualTotal;
    private Double couponMoney;
    private String createTime;
    private Double discountMoney;
    /**
     * The int code fields (orderType, status, refundType, payType and the counts) default to 0
     * when never set. The values they use are not defined in this class.
     */
    private int orderType;
    private int maxCancelTime;
    private Double reduceAmount;
    private String remarks;
    private Long shopId;
    private String shopName;
    private int status;
    private int refundType;
    private Double total;
    private int totalNum;
    private Double transfee;
    private String bizPayNo;
    private int payType;
    /**
     * Exposed through isRefund() and setRefund() rather than isIsRefund(). It travels in the
     * parcel as a single byte.
     */
    private boolean isRefund;
    private String finalRefundTime;
    /**
     * The address, item list and delivery object may all be null. The parcel code writes a null
     * marker for each, and the constructor then reads null back.
     */
    private UserAddrDtoBean userAddrDto;
    /**
     * Parcelled with writeTypedList and rebuilt with createTypedArrayList. The list read back is a
     * new ArrayList, not the instance that was written.
     */
    private List<OrderItemDtosBean> orderItemDtos;
    private OrderDeliveryDtoBean orderDeliveryDto;
    /**
     * Written and read after orderDeliveryDto, near the end of the parcel, so its place in both
     * methods must stay aligned.
     */
    private Long secKillId;
    private String payNo;

    public Long getSecKillId() {
        return secKillId;
    }

    public void setSecKillId(Long secKillId) {
        this.secKillId = secKillId;
    }

    public Double getActualTotal() {
        return actualTotal;
    }

    public void setActualTotal(Double actualTotal) {
        this.actualTotal = actualTotal;
    }

    public Double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(Double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Double getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(Double discountMoney) {
        this.discountMoney = discountMoney;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getMaxCancelTime() {
        return maxCancelTime;
    }

    public void setMaxCancelTime(int maxCancelTime) {
        this.maxCancelTime = maxCancelTime;
    }

    public Double getReduceAmount() {
        return reduceAmount;
    }

    public void setReduceAmount(Double reduceAmount) {
        this.reduceAmount = reduceAmount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public Double getTransfee() {
        return transfee;
    }

    public void setTransfee(Double transfee) {
        this.transfee = transfee;
    }

    public String getBizPayNo() {
        return bizPayNo;
    }

    public void setBizPayNo(String bizPayNo) {
        this.bizPayNo = bizPayNo;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public boolean isRefund() {
        return isRefund;
    }

    public void setRefund(boolean refund) {
        isRefund = refund;
    }

    public String getFinalRefundTime() {
        return finalRefundTime;
    }

    public void setFinalRefundTime(String finalRefundTime) {
        this.finalRefundTime = finalRefundTime;
    }

    public UserAddrDtoBean getUserAddrDto() {
        return userAddrDto;
    }

    public void setUserAddrDto(UserAddrDtoBean userAddrDto) {
        this.userAddrDto = userAddrDto;
    }

    /**
     * Returns the stored list reference itself, so a caller that changes the list also changes
     * this bean.
     */
    public List<OrderItemDtosBean> getOrderItemDtos() {
        return orderItemDtos;
    }

    public void setOrderItemDtos(List<OrderItemDtosBean> orderItemDtos) {
        this.orderItemDtos = orderItemDtos;
    }

    public OrderDeliveryDtoBean getOrderDeliveryDto() {
        return orderDeliveryDto;
    }

    public void setOrderDeliveryDto(OrderDeliveryDtoBean orderDeliveryDto) {
        this.orderDeliveryDto = orderDeliveryDto;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    /**
     * One line item of the order: product and SKU ids and names, counts, prices, refund codes and
     * a list of discounts.
     */
    public static class OrderItemDtosBean implements Parcelable{
        /**
         * The item status is a primitive long, so it parcels with writeLong/readLong and can never
         * be null. The annotation sets readable to false for this field only.
         */
        @FieldAccess(readable = false)
        private long status;
        private Double actualTotal;
        private int refundStatus;
        private Long basketId;
        private Long discountId;
        private Long orderItemId;
        private String pic;
        private Double price;
        private int prodCount;
        private Long prodId;
        private String prodName;
        private Double productTotalAmount;
        private String refundSn;
        private int returnMoneySts;
        private Double shareReduce;
        private Long skuId;
        private String skuName;
        private String properties;
        /**
         * Elements must be DiscountsBean instances, because the list is written with
         * writeTypedList and rebuilt with DiscountsBean.CREATOR.
         */
        private List<DiscountsBean> discounts;

        public String getProperties() {
            return properties;
        }

        public void setProperties(String properties) {
            this.properties = properties;
        }

        public long getStatus() {
            return status;
        }

        public void setStatus(long status) {
            this.status = status;
        }

        public Double getActualTotal() {
            return actualTotal;
        }

        public void setActualTotal(Double actualTotal) {
            this.actualTotal = actualTotal;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }

        public Long getBasketId() {
            return basketId;
        }

        public void setBasketId(Long basketId) {
            this.basketId = basketId;
        }

        public Long getDiscountId() {
            return discountId;
        }

        public void setDiscountId(Long discountId) {
            this.discountId = discountId;
        }

        public Long getOrderItemId() {
            return orderItemId;
        }

        public void setOrderItemId(Long orderItemId) {
            this.orderItemId = orderItemId;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public int getProdCount() {
            return prodCount;
        }

        public void setProdCount(int prodCount) {
            this.prodCount = prodCount;
        }

        public Long getProdId() {
            return prodId;
        }

        public void setProdId(Long prodId) {
            this.prodId = prodId;
        }

        public String getProdName() {
            return prodName;
        }

        public void setProdName(String prodName) {
            this.prodName = prodName;
        }

        public Double getProductTotalAmount() {
            return productTotalAmount;
        }

        public void setProductTotalAmount(Double productTotalAmount) {
            this.productTotalAmount = productTotalAmount;
        }

        public String getRefundSn() {
            return refundSn;
        }

        public void setRefundSn(String refundSn) {
            this.refundSn = refundSn;
        }

        public int getReturnMoneySts() {
            return returnMoneySts;
        }

        public void setReturnMoneySts(int returnMoneySts) {
            this.returnMoneySts = returnMoneySts;
        }

        public Double getShareReduce() {
            return shareReduce;
        }

        public void setShareReduce(Double shareReduce) {
            this.shareReduce = shareReduce;
        }

        public Long getSkuId() {
            return skuId;
        }

        public void setSkuId(Long skuId) {
            this.skuId = skuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public List<DiscountsBean> getDiscounts() {
            return discounts;
        }

        public void setDiscounts(List<DiscountsBean> discounts) {
            this.discounts = discounts;
        }

        /**
         * Builds a debug string: string fields are wrapped in single quotes, and the discounts
         * list is rendered through each element's toString.
         */
        @Override
        public String toString() {
            return "OrderItemDtosBean{" +
                    "status=" + status +
                    ", actualTotal=" + actualTotal +
                    ", refundStatus=" + refundStatus +
                    ", basketId=" + basketId +
                    ", discountId=" + discountId +
                    ", orderItemId=" + orderItemId +
                    ", pic='" + pic + '\'' +
                    ", price=" + price +
                    ", prodCount=" + prodCount +
                    ", prodId=" + prodId +
                    ", prodName='" + prodName + '\'' +
                    ", productTotalAmount=" + productTotalAmount +
                    ", refundSn='" + refundSn + '\'' +
                    ", returnMoneySts=" + returnMoneySts +
                    ", shareReduce=" + shareReduce +
                    ", skuId=" + skuId +
                    ", skuName='" + skuName + '\'' +
                    ", properties='" + properties + '\'' +
                    ", discounts=" + discounts +
                    '}';
        }

        /**
         * Required by Parcelable. createFromParcel delegates to the protected Parcel constructor,
         * and newArray lets the framework allocate typed arrays of this item.
         */
        public static final Parcelable.Creator<OrderItemDtosBean> CREATOR = new Parcelable.Creator<OrderItemDtosBean>() {
            @Override
            public OrderItemDtosBean createFromParcel(Parcel source) {return new OrderItemDtosBean(source);}

            @Override
            public OrderItemDtosBean[] newArray(int size) {return new OrderItemDtosBean[size];}
        };

        /**
         * Returns 0 because none of the parcelled fields carry file descriptors.
         */
        @Override
        public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // status is written as a raw long, while the boxed numbers after it use writeValue.
            // writeValue stores a type tag before the value, so null can be written and read back
            // as null.
            dest.writeLong(this.status);
            dest.writeValue(this.actualTotal);
            dest.writeInt(this.refundStatus);
            dest.writeValue(this.basketId);
            dest.writeValue(this.discountId);
            dest.writeValue(this.orderItemId);
            // writeString accepts null, and readString then returns null for that slot.
            dest.writeString(this.pic);
            dest.writeValue(this.price);
            dest.writeInt(this.prodCount);
            dest.writeValue(this.prodId);
            dest.writeString(this.prodName);
            dest.writeValue(this.productTotalAmount);
            dest.writeString(this.refundSn);
            dest.writeInt(this.returnMoneySts);
            dest.writeValue(this.shareReduce);
            dest.writeValue(this.skuId);
            dest.writeString(this.skuName);
            dest.writeString(this.properties);
            // A null discounts list is written as a length of -1, and createTypedArrayList turns
            // that back into null rather than an empty list.
            dest.writeTypedList(this.discounts);
        }

        /**
         * Plain constructor used when the item is built through setters rather than read from a
         * parcel.
         */
        public OrderItemDtosBean() {}

        /**
         * Mirrors writeToParcel field by field. For example, inserting a new field in
         * writeToParcel after price but not here would make prodCount read the new field's bytes,
         * and every field after it would shift.
         */
        protected OrderItemDtosBean(Parcel in) {
            this.status = in.readLong();
            // readValue returns Object, so each call is cast back to the boxed type that
            // writeValue stored. A null written earlier comes back as null and the cast passes.
            this.actualTotal = (Double) in.readValue(Double.class.getClassLoader());
            this.refundStatus = in.readInt();
            this.basketId = (Long) in.readValue(Long.class.getClassLoader());
            this.discountId = (Long) in.readValue(Long.class.getClassLoader());
            this.orderItemId = (Long) in.readValue(Long.class.getClassLoader());
            this.pic = in.readString();
            this.price = (Double) in.readValue(Double.class.getClassLoader());
            this.prodCount = in.readInt();
            this.prodId = (Long) in.readValue(Long.class.getClassLoader());
            this.prodName = in.readString();
            this.productTotalAmount = (Double) in.readValue(Double.class.getClassLoader());
            this.refundSn = in.readString();
            this.returnMoneySts = in.readInt();
            this.shareReduce = (Double) in.readValue(Double.class.getClassLoader());
            this.skuId = (Long) in.readValue(Long.class.getClassLoader());
            this.skuName = in.readString();
            this.properties = in.readString();
            // Rebuilds the discount list through DiscountsBean.CREATOR, one element per entry
            // written by writeTypedList.
            this.discounts = in.createTypedArrayList(DiscountsBean.CREATOR);
        }
    }

    /**
     * Delivery details: contact phone, courier name and phone, delivery time, and a list of timed
     * sub-status entries.
     */
    public static class OrderDeliveryDtoBean implements Parcelable{

        private String tel;
        private String dvyManName;
        private String dvyManPhone;
        private String deliveryTime;
        private List<SubStatusDtoListBean> subStatusDtoList;

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getDvyManName() {
            return dvyManName;
        }

        public void setDvyManName(String dvyManName) {
            this.dvyManName = dvyManName;
        }

        public String getDvyManPhone() {
            return dvyManPhone;
        }

        public void setDvyManPhone(String dvyManPhone) {
            this.dvyManPhone = dvyManPhone;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public List<SubStatusDtoListBean> getSubStatusDtoList() {
            return subStatusDtoList;
        }

        public void setSubStatusDtoList(List<SubStatusDtoListBean> subStatusDtoList) {
            this.subStatusDtoList = subStatusDtoList;
        }

        public static final Parcelable.Creator<OrderDeliveryDtoBean> CREATOR = new Parcelable.Creator<OrderDeliveryDtoBean>() {
            @Override
            public OrderDeliveryDtoBean createFromParcel(Parcel source) {return new OrderDeliveryDtoBean(source);}

            @Override
            public OrderDeliveryDtoBean[] newArray(int size) {return new OrderDeliveryDtoBean[size];}
        };

        @Override
        public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.tel);
            dest.writeString(this.dvyManName);
            dest.writeString(this.dvyManPhone);
            dest.writeString(this.deliveryTime);
            // A null list is written as length -1 and read back as null.
            dest.writeTypedList(this.subStatusDtoList);
        }

        public OrderDeliveryDtoBean() {}

        /**
         * Reads the four strings in write order, then rebuilds the sub-status list through the
         * nested CREATOR.
         */
        protected OrderDeliveryDtoBean(Parcel in) {
            this.tel = in.readString();
            this.dvyManName = in.readString();
            this.dvyManPhone = in.readString();
            this.deliveryTime = in.readString();
            this.subStatusDtoList = in.createTypedArrayList(SubStatusDtoListBean.CREATOR);
        }

        /**
         * One timed step in the delivery history. sort is a primitive int and defaults to 0, while
         * the three text fields may be null.
         */
        public static class SubStatusDtoListBean implements Parcelable{
            /**
             * sort : (int)
             * status : (string)
             * time : (string)
             * date : (string)
             */

            private int sort;
            private String status;
            private String time;
            private String date;

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            /**
             * Creates sub-status entries from a parcel for createTypedArrayList in the delivery
             * constructor.
             */
            public static final Parcelable.Creator<SubStatusDtoListBean> CREATOR = new Parcelable.Creator<SubStatusDtoListBean>() {
                @Override
                public SubStatusDtoListBean createFromParcel(Parcel source) {return new SubStatusDtoListBean(source);}

                @Override
                public SubStatusDtoListBean[] newArray(int size) {return new SubStatusDtoListBean[size];}
            };

            @Override
            public int describeContents() { return 0; }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.sort);
                dest.writeString(this.status);
                dest.writeString(this.time);
                dest.writeString(this.date);
            }

            public SubStatusDtoListBean() {}

            /**
             * Reads sort and then status, time and date, matching writeToParcel exactly.
             */
            protected SubStatusDtoListBean(Parcel in) {
                this.sort = in.readInt();
                this.status = in.readString();
                this.time = in.readString();
                this.date = in.readString();
            }
        }
    }

    /**
     * Builds a debug string for the order. Nested objects and lists are rendered through their own
     * toString, so item and delivery details appear only as far as those types print them.
     */
    @Override
    public String toString() {
        return "OrderDetailResponse{" +
                "actualTotal=" + actualTotal +
                ", couponMoney=" + couponMoney +
                ", createTime='" + createTime + '\'' +
                ", discountMoney=" + discountMoney +
                ", orderType=" + orderType +
                ", maxCancelTime=" + maxCancelTime +
                ", reduceAmount=" + reduceAmount +
                ", remarks='" + remarks + '\'' +
                ", shopId=" + shopId +
                ", shopName='" + shopName + '\'' +
                ", status=" + status +
                ", refundType=" + refundType +
                ", total=" + total +
                ", totalNum=" + totalNum +
                ", transfee=" + transfee +
                ", bizPayNo='" + bizPayNo + '\'' +
                ", payType=" + payType +
                ", isRefund=" + isRefund +
                ", finalRefundTime='" + finalRefundTime + '\'' +
                ", userAddrDto=" + userAddrDto +
                ", orderItemDtos=" + orderItemDtos +
                ", orderDeliveryDto=" + orderDeliveryDto +
                ", payNo=" + payNo +
                '}';
    }

    /**
     * Entry point used by the framework to rebuild an order from a parcel. It delegates to the
     * protected constructor below.
     */
    public static final Creator<OrderDetailResponse> CREATOR = new Creator<OrderDetailResponse>() {
        @Override
        public OrderDetailResponse createFromParcel(Parcel source) {return new OrderDetailResponse(source);}

        @Override
        public OrderDetailResponse[] newArray(int size) {return new OrderDetailResponse[size];}
    };

    /**
     * Returns 0 because no parcelled field holds a file descriptor.
     */
    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for each boxed Double and Long so that a null amount or id is kept as
        // null. writeDouble or writeLong would need a non-null value.
        dest.writeValue(this.actualTotal);
        dest.writeValue(this.couponMoney);
        dest.writeString(this.createTime);
        dest.writeValue(this.discountMoney);
        dest.writeInt(this.orderType);
        dest.writeInt(this.maxCancelTime);
        dest.writeValue(this.reduceAmount);
        dest.writeString(this.remarks);
        dest.writeValue(this.shopId);
        dest.writeString(this.shopName);
        dest.writeInt(this.status);
        dest.writeInt(this.refundType);
        dest.writeValue(this.total);
        dest.writeInt(this.totalNum);
        dest.writeValue(this.transfee);
        dest.writeString(this.bizPayNo);
        dest.writeInt(this.payType);
        // Booleans are stored as one byte. For example, true writes 1 and the constructor's
        // readByte() != 0 turns it back into true, while false writes 0.
        dest.writeByte(this.isRefund ? (byte) 1 : (byte) 0);
        dest.writeString(this.finalRefundTime);
        // writeParcelable stores the object's class name followed by its own writeToParcel output,
        // and the flags are passed through. A null address is written as a null marker.
        dest.writeParcelable(this.userAddrDto, flags);
        // Items are written with writeTypedList, which stores only the count and each item's
        // fields, not a class name per element. Reading them back therefore needs
        // OrderItemDtosBean.CREATOR.
        dest.writeTypedList(this.orderItemDtos);
        // Same mechanism as the address, with the delivery object's class name written before its
        // contents.
        dest.writeParcelable(this.orderDeliveryDto, flags);
        // Boxed Long through writeValue, so a missing id stays null after reading.
        dest.writeValue(this.secKillId);
        dest.writeString(this.payNo);
    }

    public OrderDetailResponse() {}

    /**
     * Reads every field in the exact sequence writeToParcel used. For example, after readByte for
     * isRefund it reads finalRefundTime, then the address, matching the writes at those points.
     */
    protected OrderDetailResponse(Parcel in) {
        this.actualTotal = (Double) in.readValue(Double.class.getClassLoader());
        this.couponMoney = (Double) in.readValue(Double.class.getClassLoader());
        this.createTime = in.readString();
        this.discountMoney = (Double) in.readValue(Double.class.getClassLoader());
        this.orderType = in.readInt();
        this.maxCancelTime = in.readInt();
        this.reduceAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.remarks = in.readString();
        // shopId comes back as a boxed Long, or null if a null was written.
        this.shopId = (Long) in.readValue(Long.class.getClassLoader());
        this.shopName = in.readString();
        this.status = in.readInt();
        this.refundType = in.readInt();
        this.total = (Double) in.readValue(Double.class.getClassLoader());
        this.totalNum = in.readInt();
        this.transfee = (Double) in.readValue(Double.class.getClassLoader());
        this.bizPayNo = in.readString();
        this.payType = in.readInt();
        // Any non-zero byte counts as true, and 0 becomes false.
        this.isRefund = in.readByte() != 0;
        this.finalRefundTime = in.readString();
        // readParcelable reads the stored class name and uses the given class loader to find it
        // and its CREATOR.
        this.userAddrDto = in.readParcelable(UserAddrDtoBean.class.getClassLoader());
        // Rebuilds the item list through OrderItemDtosBean.CREATOR, or returns null if a null list
        // was written.
        this.orderItemDtos = in.createTypedArrayList(OrderItemDtosBean.CREATOR);
        // Reads the delivery object the same way as the address, resolving its class through the
        // delivery bean's class loader.
        this.orderDeliveryDto = in.readParcelable(OrderDeliveryDtoBean.class.getClassLoader());
        this.secKillId = (Long) in.readValue(Long.class.getClassLoader());
        // payNo is the last value in the parcel. Anything added after it must also be written last
        // in writeToParcel.
        this.payNo = in.readString();
    }
}
