/*
 * Carries one shopping-cart line, with product, SKU, price, seckill, distribution and
 * purchase-limit data, so it can be shown in a multi-type list and passed between Android
 * components. Data comes in through setters or the Parcel constructor and goes out through getters
 * or writeToParcel. Those two Parcel methods must read and write the same fields in the same
 * order, because a Parcel carries no field names. getItemType reuses invalidType as the list's
 * view type, so one number holds both the invalid-state meaning and the row layout the adapter
 * picks.
 */
package com.sysato.mall.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sysato.common.core.api.FieldAccess;

import java.util.List;

public class ShopCartItemsBean implements Parcelable, MultiItemEntity {

    private double actualTotal;// 总额
    private String basketDate; // 购物车时间
    private long basketId; // 购物车id
    private long discountId;
    private String distributionCardNo; // 分销商编号
    private double oriPrice; // 原来的价格
    private String pic; // 购物车商品图片
    private double price; // 当前商品售价
    private int prodCount; // 商品数量
    private long prodId; // 商品id
    private String prodName; // 商品名称
    private double productTotalAmount; // 商品总额
    private String properties;
    private long seckillId;
    private double seckillPrice;
    private long seckillSkuId;
    private double shareReduce; // 分销减免
    private long shopId; // 店铺id
    private String shopName; // 店铺名称
    private long skuId; // 商品属性id
    private String skuName; // 商品属性描述
    /**
     * May be null; writeTypedList and createTypedArrayList carry a null list through the Parcel as
     * null, not as an empty list.
     */
    private List<DiscountsBean> discounts; // 活动列表
    // 限购数量
    private int purchaseLimit;
    // 无效类型，同时作为列表条目类型
    private int invalidType;
    // 是否限购 0：不是， 1：限购
    private int isLimitItem;
    // 限购数量
    private int limitCount;

    /**
     * Last value in the Parcel layout; a field added later has to be written and read after it in
     * both Parcel methods.
     */
    private double todayPrice;

    /**
     * Starts true for instances made by the no-argument constructor, so a fresh item counts as
     * selected; the Parcel constructor overwrites it with whatever value was written.
     */
    @FieldAccess(readable = false)
    private boolean selected = true; // 是否选中

    /**
     * Leaves every field at its default except selected, for callers that fill the bean through
     * setters.
     */
    public ShopCartItemsBean() {
    }

    /**
     * Rebuilds an item by reading values in exactly the order writeToParcel wrote them; moving one
     * read shifts every later value into the wrong field, for example reading a long where a
     * double was written.
     */
    protected ShopCartItemsBean(Parcel in) {
        // The flag travels as one byte: any non-zero byte becomes true, matching the 1 or 0 that
        // writeToParcel stores.
        selected = in.readByte() != 0;
        actualTotal = in.readDouble();
        basketDate = in.readString();
        basketId = in.readLong();
        discountId = in.readLong();
        distributionCardNo = in.readString();
        oriPrice = in.readDouble();
        pic = in.readString();
        price = in.readDouble();
        prodCount = in.readInt();
        prodId = in.readLong();
        prodName = in.readString();
        productTotalAmount = in.readDouble();
        properties = in.readString();
        seckillId = in.readLong();
        seckillPrice = in.readDouble();
        seckillSkuId = in.readLong();
        shareReduce = in.readDouble();
        shopId = in.readLong();
        shopName = in.readString();
        skuId = in.readLong();
        skuName = in.readString();
        // Reads back the list written by writeTypedList, building each element through
        // DiscountsBean.CREATOR.
        discounts = in.createTypedArrayList(DiscountsBean.CREATOR);
        purchaseLimit = in.readInt();
        invalidType = in.readInt();
        isLimitItem = in.readInt();
        limitCount = in.readInt();
        todayPrice = in.readDouble();
    }

    /**
     * Lets Android recreate items, and arrays of items, from a Parcel; Android looks this field up
     * by the name CREATOR.
     */
    public static final Creator<ShopCartItemsBean> CREATOR = new Creator<ShopCartItemsBean>() {
        @Override
        public ShopCartItemsBean createFromParcel(Parcel in) {
            return new ShopCartItemsBean(in);
        }

        @Override
        public ShopCartItemsBean[] newArray(int size) {
            return new ShopCartItemsBean[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public double getActualTotal() {
        return actualTotal;
    }

    public String getBasketDate() {
        return basketDate;
    }

    public long getBasketId() {
        return basketId;
    }

    public long getDiscountId() {
        return discountId;
    }

    public List<DiscountsBean> getDiscounts() {
        return discounts;
    }

    public String getDistributionCardNo() {
        return distributionCardNo;
    }

    public int getInvalidType() {
        return invalidType;
    }

    /**
     * Returns the raw flag, 1 for a limited item and 0 otherwise according to the field's note;
     * the class does not check it against limitCount.
     */
    public int getIsLimitItem() {
        return isLimitItem;
    }

    /**
     * Multi-type list adapters call this to pick a row layout, so an item with invalidType 2, for
     * example, is laid out as view type 2.
     */
    @Override
    public int getItemType() {
        return getInvalidType();
    }

    public int getLimitCount() {
        return limitCount;
    }

    public double getOriPrice() {
        return oriPrice;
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

    public long getProdId() {
        return prodId;
    }

    public String getProdName() {
        return prodName;
    }

    public double getProductTotalAmount() {
        return productTotalAmount;
    }

    public String getProperties() {
        return properties;
    }

    public int getPurchaseLimit() {
        return purchaseLimit;
    }

    public long getSeckillId() {
        return seckillId;
    }

    public double getSeckillPrice() {
        return seckillPrice;
    }

    public long getSeckillSkuId() {
        return seckillSkuId;
    }

    public double getShareReduce() {
        return shareReduce;
    }

    public long getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public long getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public double getTodayPrice() {
        return todayPrice;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setActualTotal(double actualTotal) {
        this.actualTotal = actualTotal;
    }

    public void setBasketDate(String basketDate) {
        this.basketDate = basketDate;
    }

    public void setBasketId(long basketId) {
        this.basketId = basketId;
    }

    public void setDiscountId(long discountId) {
        this.discountId = discountId;
    }

    public void setDiscounts(List<DiscountsBean> discounts) {
        this.discounts = discounts;
    }

    public void setDistributionCardNo(String distributionCardNo) {
        this.distributionCardNo = distributionCardNo;
    }

    public void setInvalidType(int invalidType) {
        this.invalidType = invalidType;
    }

    public void setIsLimitItem(int isLimitItem) {
        this.isLimitItem = isLimitItem;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    public void setOriPrice(double oriPrice) {
        this.oriPrice = oriPrice;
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

    public void setProdId(long prodId) {
        this.prodId = prodId;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void setProductTotalAmount(double productTotalAmount) {
        this.productTotalAmount = productTotalAmount;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }

    public void setPurchaseLimit(int purchaseLimit) {
        this.purchaseLimit = purchaseLimit;
    }

    public void setSeckillId(long seckillId) {
        this.seckillId = seckillId;
    }

    public void setSeckillPrice(double seckillPrice) {
        this.seckillPrice = seckillPrice;
    }

    public void setSeckillSkuId(long seckillSkuId) {
        this.seckillSkuId = seckillSkuId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShareReduce(double shareReduce) {
        this.shareReduce = shareReduce;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setTodayPrice(double todayPrice) {
        this.todayPrice = todayPrice;
    }

    /**
     * Writes fields in the fixed order the Parcel constructor reads them, starting with selected
     * as a 1 or 0 byte; flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeDouble(actualTotal);
        dest.writeString(basketDate);
        dest.writeLong(basketId);
        dest.writeLong(discountId);
        dest.writeString(distributionCardNo);
        dest.writeDouble(oriPrice);
        dest.writeString(pic);
        dest.writeDouble(price);
        dest.writeInt(prodCount);
        dest.writeLong(prodId);
        dest.writeString(prodName);
        dest.writeDouble(productTotalAmount);
        dest.writeString(properties);
        dest.writeLong(seckillId);
        dest.writeDouble(seckillPrice);
        dest.writeLong(seckillSkuId);
        dest.writeDouble(shareReduce);
        dest.writeLong(shopId);
        dest.writeString(shopName);
        dest.writeLong(skuId);
        dest.writeString(skuName);
        // Stores the size and then each DiscountsBean, or a null marker, which the Parcel
        // constructor turns back into a list or null.
        dest.writeTypedList(discounts);
        dest.writeInt(purchaseLimit);
        dest.writeInt(invalidType);
        dest.writeInt(isLimitItem);
        dest.writeInt(limitCount);
        dest.writeDouble(todayPrice);
    }
}
