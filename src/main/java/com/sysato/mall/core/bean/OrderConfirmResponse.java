/*
 * Holds the order-confirmation data: overall amounts and counts for the order, plus nested
 * per-shop breakdowns, coupons and purchase-limit entries. Each nested type is its own Parcelable,
 * so the whole tree can be passed through an Android Parcel, for example in an Intent or Bundle.
 * Within each class, writeToParcel and the protected Parcel constructor must visit fields in
 * exactly the same order and with matching read/write calls, because a Parcel stores values by
 * position with no field names. Lists of nested beans are rebuilt element by element through each
 * bean's CREATOR.
 */
package com.sysato.mall.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sysato.common.core.api.FieldAccess;

import java.util.ArrayList;
import java.util.List;

public class OrderConfirmResponse implements Parcelable {

    private String msgId;
    private String userId;
    /**
     * 原价总额
     */
    private double total;
    /**
     * 实付金额
     */
    private double actualTotal;
    /**
     * 优惠金额
     */
    private double orderReduce;
    private double totalTransfee;
    /**
     * 商品总数量
     */
    private int totalCount;
    /**
     * 优惠券列表
     */
    private List<CouponsBean> coupons;
    /**
     * 购物清单
     */
    private ShopCartItemsBean shopCartItem;
    private String remarks;
    private UserAddrDtoBean userAddr;
    /**
     * The amounts here and above are plain doubles with no rounding step, so arithmetic on them
     * carries binary floating-point error; for example 0.1 + 0.2 evaluates to 0.30000000000000004.
     */
    private double deliveryPriceDifference;
    private double freightPriceDifference;
    private double freightFreePriceDifference;
    /**
     * One entry per shop in the order, each a ShopCartOrdersBean with its own totals, coupons and
     * discount data. The field is null until a setter or the Parcel constructor fills it.
     */
    private List<ShopCartOrdersBean> shopCartOrders;

    /**
     * Leaves every number at 0 and every reference at null. It has to be written out because
     * declaring the Parcel constructor below removes the implicit no-argument one.
     */
    public OrderConfirmResponse() { }


    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public double getActualTotal() {
        return actualTotal;
    }

    public void setActualTotal(double actualTotal) {
        this.actualTotal = actualTotal;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes coupons changes
     * this object's state.
     */
    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponsBean> coupons) {
        this.coupons = coupons;
    }

    public double getOrderReduce() {
        return orderReduce;
    }

    public void setOrderReduce(double orderReduce) {
        this.orderReduce = orderReduce;
    }

    public ShopCartItemsBean getShopCartItem() {
        return shopCartItem;
    }

    public void setShopCartItem(ShopCartItemsBean shopCartItem) {
        this.shopCartItem = shopCartItem;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public UserAddrDtoBean getUserAddr() {
        return userAddr;
    }

    public void setUserAddr(UserAddrDtoBean userAddr) {
        this.userAddr = userAddr;
    }

    public double getDeliveryPriceDifference() {
        return deliveryPriceDifference;
    }

    public void setDeliveryPriceDifference(double deliveryPriceDifference) {
        this.deliveryPriceDifference = deliveryPriceDifference;
    }

    public double getTotalTransfee() {
        return totalTransfee;
    }

    public void setTotalTransfee(double totalTransfee) {
        this.totalTransfee = totalTransfee;
    }

    public double getFreightPriceDifference() {
        return freightPriceDifference;
    }

    public void setFreightPriceDifference(double freightPriceDifference) {
        this.freightPriceDifference = freightPriceDifference;
    }

    public double getFreightFreePriceDifference() {
        return freightFreePriceDifference;
    }

    public void setFreightFreePriceDifference(double freightFreePriceDifference) {
        this.freightFreePriceDifference = freightFreePriceDifference;
    }

    public List<ShopCartOrdersBean> getShopCartOrders() {
        return shopCartOrders;
    }

    public void setShopCartOrders(List<ShopCartOrdersBean> shopCartOrders) {
        this.shopCartOrders = shopCartOrders;
    }

    /**
     * Returns 0 because none of the parcelled contents is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in a fixed order that differs from their declaration order, and the
     * Parcel constructor reads them in that same order. Inserting a field here without the
     * matching read at the same position shifts every later read; for example, an extra double
     * before actualTotal would make the constructor load it as actualTotal, and every following
     * value would land one slot off.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msgId);
        dest.writeString(this.userId);
        dest.writeString(this.remarks);
        // writeParcelable records the object's class name ahead of its fields, which is why the
        // reading side has to supply a class loader to resolve that name.
        dest.writeParcelable(this.shopCartItem, flags);
        dest.writeDouble(this.actualTotal);
        dest.writeDouble(this.total);
        dest.writeInt(this.totalCount);
        dest.writeDouble(this.orderReduce);
        dest.writeDouble(this.deliveryPriceDifference);
        dest.writeDouble(this.freightFreePriceDifference);
        dest.writeDouble(this.freightPriceDifference);
        dest.writeDouble(this.totalTransfee);
        dest.writeParcelable(this.userAddr, flags);
        // writeTypedList writes the element count and then each element's fields without class
        // names, so the reader must name the element type through its CREATOR, as
        // CouponsBean.CREATOR does below.
        dest.writeTypedList(this.coupons);
        dest.writeTypedList(this.shopCartOrders);
    }

    /**
     * Only the CREATOR in this class calls this constructor here. It consumes the Parcel from its
     * current position in writeToParcel's order, so another reader must not consume part of the
     * same stream in between.
     */
    protected OrderConfirmResponse(Parcel in) {
        this.msgId = in.readString();
        this.userId = in.readString();
        this.remarks = in.readString();
        // Uses the class loader of ShopCartItemsBean to look up the class name that
        // writeParcelable stored.
        this.shopCartItem = in.readParcelable(ShopCartItemsBean.class.getClassLoader());
        this.actualTotal = in.readDouble();
        this.total = in.readDouble();
        this.totalCount = in.readInt();
        this.orderReduce = in.readDouble();
        this.deliveryPriceDifference = in.readDouble();
        this.freightFreePriceDifference = in.readDouble();
        this.freightPriceDifference = in.readDouble();
        this.totalTransfee = in.readDouble();
        this.userAddr = in.readParcelable(UserAddrDtoBean.class.getClassLoader());
        // Builds a new ArrayList by calling CouponsBean.CREATOR once for each written element, in
        // the written order.
        this.coupons = in.createTypedArrayList(CouponsBean.CREATOR);
        this.shopCartOrders = in.createTypedArrayList(ShopCartOrdersBean.CREATOR);
    }

    /**
     * Android finds this public static final field by its name CREATOR to rebuild instances.
     * createFromParcel hands the Parcel to the protected constructor, and newArray supplies typed
     * arrays of the requested length.
     */
    public static final Creator<OrderConfirmResponse> CREATOR = new Creator<OrderConfirmResponse>() {
        @Override
        public OrderConfirmResponse createFromParcel(Parcel source) {
            return new OrderConfirmResponse(source);
        }

        @Override
        public OrderConfirmResponse[] newArray(int size) {
            return new OrderConfirmResponse[size];
        }
    };


    /**
     * Holds the figures for one shop within the order: totals, reductions, transport fee,
     * messages, and lists of discounts, coupons and over-limit entries. Like the outer class, it
     * writes its fields to a Parcel and reads them back in one fixed order.
     */
    public static class ShopCartOrdersBean implements Parcelable {

        /**
         * Boxed Long, so the value may be null. That is why it is parcelled with writeValue and
         * readValue rather than writeLong.
         */
        private Long shopId;
        private String shopName;
        private double actualTotal;
        private double total;
        private int totalCount;
        private double discountReduce;
        private double couponReduce;
        private double shopReduce;
        private double transfee;
        private String remarks;
        private String orderNumber;
        /**
         * 营销活动
         */
        private List<ShopCartItemDiscountsBean> shopCartItemDiscounts;
        /**
         * 优惠券列表
         */
        private List<CouponsBean> coupons;

        private double freightPriceDifference;
        private double freightFreePriceDifference;
        private double deliveryPriceDifference;
        private String warningMsg;
        private String tipsMsg;

        private List<DiscountProdOverLimitDtoBean> discountProdOverLimitDtoList;

        /**
         * Leaves all numbers at 0 and all references null; kept because the Parcel constructor
         * removes the implicit default.
         */
        public ShopCartOrdersBean() { }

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

        public double getActualTotal() {
            return actualTotal;
        }

        public void setActualTotal(double actualTotal) {
            this.actualTotal = actualTotal;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public double getDiscountReduce() {
            return discountReduce;
        }

        public void setDiscountReduce(double discountReduce) {
            this.discountReduce = discountReduce;
        }

        public double getCouponReduce() {
            return couponReduce;
        }

        public void setCouponReduce(double couponReduce) {
            this.couponReduce = couponReduce;
        }

        public double getShopReduce() {
            return shopReduce;
        }

        public void setShopReduce(double shopReduce) {
            this.shopReduce = shopReduce;
        }

        public double getTransfee() {
            return transfee;
        }

        public void setTransfee(double transfee) {
            this.transfee = transfee;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public List<ShopCartItemDiscountsBean> getShopCartItemDiscounts() {
            return shopCartItemDiscounts;
        }

        public void setShopCartItemDiscounts(List<ShopCartItemDiscountsBean> shopCartItemDiscounts) {
            this.shopCartItemDiscounts = shopCartItemDiscounts;
        }

        public List<CouponsBean> getCoupons() {
            return coupons;
        }

        public void setCoupons(List<CouponsBean> coupons) {
            this.coupons = coupons;
        }

        public double getFreightPriceDifference() {
            return freightPriceDifference;
        }

        public void setFreightPriceDifference(double freightPriceDifference) {
            this.freightPriceDifference = freightPriceDifference;
        }

        public double getFreightFreePriceDifference() {
            return freightFreePriceDifference;
        }

        public void setFreightFreePriceDifference(double freightFreePriceDifference) {
            this.freightFreePriceDifference = freightFreePriceDifference;
        }

        public double getDeliveryPriceDifference() {
            return deliveryPriceDifference;
        }

        public void setDeliveryPriceDifference(double deliveryPriceDifference) {
            this.deliveryPriceDifference = deliveryPriceDifference;
        }

        public String getWarningMsg() {
            return warningMsg;
        }

        public void setWarningMsg(String warningMsg) {
            this.warningMsg = warningMsg;
        }

        public String getTipsMsg() {
            return tipsMsg;
        }

        public void setTipsMsg(String tipsMsg) {
            this.tipsMsg = tipsMsg;
        }

        public List<DiscountProdOverLimitDtoBean> getDiscountProdOverLimitDtoList() {
            return discountProdOverLimitDtoList;
        }

        public void setDiscountProdOverLimitDtoList(List<DiscountProdOverLimitDtoBean> discountProdOverLimitDtoList) {
            this.discountProdOverLimitDtoList = discountProdOverLimitDtoList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue puts a type tag before the value, so a null shopId survives the round
            // trip as null.
            dest.writeValue(this.shopId);
            dest.writeString(this.shopName);
            dest.writeDouble(this.actualTotal);
            dest.writeDouble(this.total);
            dest.writeInt(this.totalCount);
            // transfee is written before the three reductions even though it is declared after
            // them. The constructor mirrors this, reading it before discountReduce; any reordering
            // must be made on both sides together.
            dest.writeDouble(this.transfee);
            dest.writeDouble(this.discountReduce);
            dest.writeDouble(this.couponReduce);
            dest.writeDouble(this.shopReduce);
            dest.writeString(this.remarks);
            dest.writeString(this.orderNumber);
            // Each of the three typed lists is read back with its own element CREATOR: discounts,
            // then coupons, then over-limit entries.
            dest.writeTypedList(this.shopCartItemDiscounts);
            dest.writeTypedList(this.coupons);
            dest.writeDouble(this.freightPriceDifference);
            dest.writeDouble(this.freightFreePriceDifference);
            dest.writeDouble(this.deliveryPriceDifference);
            dest.writeString(this.warningMsg);
            dest.writeString(this.tipsMsg);
            dest.writeTypedList(this.discountProdOverLimitDtoList);
        }

        protected ShopCartOrdersBean(Parcel in) {
            // readValue returns Object and uses the Long class loader to decode the tagged value;
            // the cast restores the boxed type, with null passed through.
            this.shopId = (Long) in.readValue(Long.class.getClassLoader());
            this.shopName = in.readString();
            this.actualTotal = in.readDouble();
            this.total = in.readDouble();
            this.totalCount = in.readInt();
            this.transfee = in.readDouble();
            this.discountReduce = in.readDouble();
            this.couponReduce = in.readDouble();
            this.shopReduce = in.readDouble();
            this.remarks = in.readString();
            this.orderNumber = in.readString();
            this.shopCartItemDiscounts = in.createTypedArrayList(ShopCartItemDiscountsBean.CREATOR);
            this.coupons = in.createTypedArrayList(CouponsBean.CREATOR);
            this.freightPriceDifference = in.readDouble();
            this.freightFreePriceDifference = in.readDouble();
            this.deliveryPriceDifference = in.readDouble();
            this.warningMsg = in.readString();
            this.tipsMsg = in.readString();
            this.discountProdOverLimitDtoList = in.createTypedArrayList(DiscountProdOverLimitDtoBean.CREATOR);
        }

        public static final Creator<ShopCartOrdersBean> CREATOR = new Creator<ShopCartOrdersBean>() {
            @Override
            public ShopCartOrdersBean createFromParcel(Parcel source) {
                return new ShopCartOrdersBean(source);
            }

            @Override
            public ShopCartOrdersBean[] newArray(int size) {
                return new ShopCartOrdersBean[size];
            }
        };

    }


    /**
     * Holds one coupon's data. Lists of these appear both on the response and on each shop entry,
     * and both lists are rebuilt through CouponsBean.CREATOR.
     */
    public static class CouponsBean implements Parcelable {

        /**
         * Named int codes. couponType is a plain int and its setter accepts any value, including
         * values outside these three.
         */
        public static final int VOUCHERS = 1;
        public static final int DISCOUNT = 2;
        public static final int EXCHANGE = 3;

        private Long couponId;
        private String couponName;
        private boolean canUse;
        private double couponDiscount;
        private Long shopId;
        private int couponType;
        /**
         * choose and localChoose are two separate flags, and both are written to and read from the
         * Parcel, so a selection kept in localChoose survives parcelling.
         */
        private boolean choose;
        @FieldAccess(readable = false)
        private boolean localChoose;
        private Long couponUserId;

        private String subTitle;
        private double reduceAmount;
        private double cashCondition;
        private String startTime;
        private String endTime;
        private String userStartTime;
        private String userEndTime;
        private int afterReceiveDays;
        private int validDays;
        private int suitableProdType;
        private int validTimeType;
        /**
         * prodIds holds Long elements while chooseProdIds holds Integer elements. Each list is
         * read back with the class loader of its own element type.
         */
        private List<Long> prodIds;
        private List<Integer> chooseProdIds;
        private String receiveTime;


        /**
         * Leaves counts at 0, flags false and references null.
         */
        public CouponsBean() { }

        public Long getCouponId() {
            return couponId;
        }

        public void setCouponId(Long couponId) {
            this.couponId = couponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public boolean isCanUse() {
            return canUse;
        }

        public void setCanUse(boolean canUse) {
            this.canUse = canUse;
        }

        public double getCouponDiscount() {
            return couponDiscount;
        }

        public void setCouponDiscount(double couponDiscount) {
            this.couponDiscount = couponDiscount;
        }

        public Long getShopId() {
            return shopId;
        }

        public void setShopId(Long shopId) {
            this.shopId = shopId;
        }

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public Long getCouponUserId() {
            return couponUserId;
        }

        public void setCouponUserId(Long couponUserId) {
            this.couponUserId = couponUserId;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public double getReduceAmount() {
            return reduceAmount;
        }

        public void setReduceAmount(double reduceAmount) {
            this.reduceAmount = reduceAmount;
        }

        public double getCashCondition() {
            return cashCondition;
        }

        public void setCashCondition(double cashCondition) {
            this.cashCondition = cashCondition;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getUserStartTime() {
            return userStartTime;
        }

        public void setUserStartTime(String userStartTime) {
            this.userStartTime = userStartTime;
        }

        public String getUserEndTime() {
            return userEndTime;
        }

        public void setUserEndTime(String userEndTime) {
            this.userEndTime = userEndTime;
        }

        public int getAfterReceiveDays() {
            return afterReceiveDays;
        }

        public void setAfterReceiveDays(int afterReceiveDays) {
            this.afterReceiveDays = afterReceiveDays;
        }

        public int getValidDays() {
            return validDays;
        }

        public void setValidDays(int validDays) {
            this.validDays = validDays;
        }

        public int getSuitableProdType() {
            return suitableProdType;
        }

        public void setSuitableProdType(int suitableProdType) {
            this.suitableProdType = suitableProdType;
        }

        public int getValidTimeType() {
            return validTimeType;
        }

        public void setValidTimeType(int validTimeType) {
            this.validTimeType = validTimeType;
        }

        public List<Long> getProdIds() {
            return prodIds;
        }

        public void setProdIds(List<Long> prodIds) {
            this.prodIds = prodIds;
        }

        public List<Integer> getChooseProdIds() {
            return chooseProdIds;
        }

        public void setChooseProdIds(List<Integer> chooseProdIds) {
            this.chooseProdIds = chooseProdIds;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        /**
         * Reads the separately stored localChoose flag; it does not consult choose.
         */
        public boolean isLocalChoose() {
            return localChoose;
        }

        public void setLocalChoose(boolean localChoose) {
            this.localChoose = localChoose;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Fields go out in an order close to alphabetical, not declaration order, and the
         * constructor below follows the same order. Each boolean is stored as a single byte
         * because the write calls here take no boolean.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.afterReceiveDays);
            // true becomes byte 1 and false becomes byte 0; the reader treats any nonzero byte as
            // true.
            dest.writeByte(this.canUse ? (byte) 1 : (byte) 0);
            dest.writeDouble(this.cashCondition);
            dest.writeByte(this.choose ? (byte) 1 : (byte) 0);
            dest.writeByte(this.localChoose ? (byte) 1 : (byte) 0);
            dest.writeDouble(this.couponDiscount);
            // The three boxed Long ids are written with writeValue so that null ids are kept as
            // null.
            dest.writeValue(this.couponId);
            dest.writeString(this.couponName);
            dest.writeInt(this.couponType);
            dest.writeValue(this.couponUserId);
            dest.writeString(this.endTime);
            dest.writeString(this.receiveTime);
            dest.writeDouble(this.reduceAmount);
            dest.writeValue(this.shopId);
            dest.writeString(this.startTime);
            dest.writeString(this.userStartTime);
            dest.writeString(this.userEndTime);
            dest.writeString(this.subTitle);
            dest.writeInt(this.suitableProdType);
            dest.writeInt(this.validDays);
            dest.writeInt(this.validTimeType);
            // writeList writes each element with a type tag, which lets readList restore Integer
            // and Long elements without a CREATOR.
            dest.writeList(this.chooseProdIds);
            dest.writeList(this.prodIds);
        }

        protected CouponsBean(Parcel in) {
            this.afterReceiveDays = in.readInt();
            // Reverses the byte encoding: 1 reads as true, and 0 reads as false.
            this.canUse = in.readByte() != 0;
            this.cashCondition = in.readDouble();
            this.choose = in.readByte() != 0;
            this.localChoose = in.readByte() != 0;
            this.couponDiscount = in.readDouble();
            this.couponId = (Long) in.readValue(Long.class.getClassLoader());
            this.couponName = in.readString();
            this.couponType = in.readInt();
            this.couponUserId = (Long) in.readValue(Long.class.getClassLoader());
            this.endTime = in.readString();
            this.receiveTime = in.readString();
            this.reduceAmount = in.readDouble();
            this.shopId = (Long) in.readValue(Long.class.getClassLoader());
            this.startTime = in.readString();
            this.userStartTime = in.readString();
            this.userEndTime = in.readString();
            this.subTitle = in.readString();
            this.suitableProdType = in.readInt();
            this.validDays = in.readInt();
            this.validTimeType = in.readInt();
            // The list is allocated here because readList fills a list the caller supplies rather
            // than returning a new one.
            this.chooseProdIds = new ArrayList<Integer>();
            in.readList(this.chooseProdIds, Integer.class.getClassLoader());
            this.prodIds = new ArrayList<Long>();
            in.readList(this.prodIds, Long.class.getClassLoader());
        }

        public static final Creator<CouponsBean> CREATOR = new Creator<CouponsBean>() {
            @Override
            public CouponsBean createFromParcel(Parcel source) {
                return new CouponsBean(source);
            }

            @Override
            public CouponsBean[] newArray(int size) {
                return new CouponsBean[size];
            }
        };
    }

    /**
     * Pairs two purchase counts with the cart items they refer to. It appears as a list on each
     * shop entry and is parcelled as two ints followed by a typed list.
     */
    public static class DiscountProdOverLimitDtoBean implements Parcelable {

        private int actualProdCount;
        private int purchaseLimitCount;
        /**
         * Elements are ShopCartItemsBean objects, rebuilt on read through
         * ShopCartItemsBean.CREATOR, so that class must expose a CREATOR.
         */
        private List<ShopCartItemsBean> overLimitShopCartItemList;

        public DiscountProdOverLimitDtoBean() { }

        public int getActualProdCount() {
            return actualProdCount;
        }

        public void setActualProdCount(int actualProdCount) {
            this.actualProdCount = actualProdCount;
        }

        public int getPurchaseLimitCount() {
            return purchaseLimitCount;
        }

        public void setPurchaseLimitCount(int purchaseLimitCount) {
            this.purchaseLimitCount = purchaseLimitCount;
        }

        public List<ShopCartItemsBean> getOverLimitShopCartItemList() {
            return overLimitShopCartItemList;
        }

        public void setOverLimitShopCartItemList(List<ShopCartItemsBean> overLimitShopCartItemList) {
            this.overLimitShopCartItemList = overLimitShopCartItemList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order is actualProdCount, then purchaseLimitCount, then the list; the constructor
         * reads them in the same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.actualProdCount);
            dest.writeInt(this.purchaseLimitCount);
            dest.writeTypedList(this.overLimitShopCartItemList);
        }

        protected DiscountProdOverLimitDtoBean(Parcel in) {
            this.actualProdCount = in.readInt();
            this.purchaseLimitCount = in.readInt();
            this.overLimitShopCartItemList = in.createTypedArrayList(ShopCartItemsBean.CREATOR);
        }

        public static final Creator<DiscountProdOverLimitDtoBean> CREATOR = new Creator<DiscountProdOverLimitDtoBean>() {
            @Override
            public DiscountProdOverLimitDtoBean createFromParcel(Parcel source) {
                return new DiscountProdOverLimitDtoBean(source);
            }

            @Override
            public DiscountProdOverLimitDtoBean[] newArray(int size) {
                return new DiscountProdOverLimitDtoBean[size];
            }
        };
    }
}
