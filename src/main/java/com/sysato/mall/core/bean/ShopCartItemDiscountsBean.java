/*
 * Groups one discount section of a shopping cart: the chosen discount summary plus a list of items
 * and a list of invalid items, and sends the whole tree across Android components as a Parcelable.
 * writeToParcel writes the discount object, then the item list, then the invalid list, and the
 * Parcel constructor reads them back in that order. Reading delegates to the nested type's CREATOR
 * and to ShopCartItemsBean.CREATOR. The nested ChooseDiscountItemDtoBean carries the amounts and
 * counts of the chosen discount, with the same paired read and write.
 */
package com.sysato.mall.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShopCartItemDiscountsBean implements Parcelable {

    private ChooseDiscountItemDtoBean chooseDiscountItemDto;
    private List<ShopCartItemsBean> shopCartItems;
    private List<ShopCartItemsBean> shopCartInvalidItems;

    public ShopCartItemDiscountsBean() {
    }

    /**
     * readParcelable needs a class loader that can find ChooseDiscountItemDtoBean, so that class's
     * own loader is passed. A null written by writeParcelable reads back as null.
     */
    protected ShopCartItemDiscountsBean(Parcel in) {
        chooseDiscountItemDto = in.readParcelable(ChooseDiscountItemDtoBean.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList wrote a null list, so after
        // unparceling either list may be null rather than empty.
        shopCartItems = in.createTypedArrayList(ShopCartItemsBean.CREATOR);
        shopCartInvalidItems = in.createTypedArrayList(ShopCartItemsBean.CREATOR);
    }

    public ChooseDiscountItemDtoBean getChooseDiscountItemDto() {
        return chooseDiscountItemDto;
    }

    public List<ShopCartItemsBean> getShopCartInvalidItems() {
        return shopCartInvalidItems;
    }

    public List<ShopCartItemsBean> getShopCartItems() {
        return shopCartItems;
    }

    public void setChooseDiscountItemDto(ChooseDiscountItemDtoBean chooseDiscountItemDto) {
        this.chooseDiscountItemDto = chooseDiscountItemDto;
    }

    public void setShopCartInvalidItems(List<ShopCartItemsBean> shopCartInvalidItems) {
        this.shopCartInvalidItems = shopCartInvalidItems;
    }

    public void setShopCartItems(List<ShopCartItemsBean> shopCartItems) {
        this.shopCartItems = shopCartItems;
    }

    public static final Creator<ShopCartItemDiscountsBean> CREATOR = new Creator<ShopCartItemDiscountsBean>() {
        @Override
        public ShopCartItemDiscountsBean createFromParcel(Parcel source) {
            return new ShopCartItemDiscountsBean(source);
        }

        @Override
        public ShopCartItemDiscountsBean[] newArray(int size) {
            return new ShopCartItemDiscountsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class name before its fields, which lets
        // readParcelable pick the right CREATOR.
        dest.writeParcelable(this.chooseDiscountItemDto, flags);
        dest.writeTypedList(this.shopCartItems);
        dest.writeTypedList(this.shopCartInvalidItems);
    }

    /**
     * Its only constructor takes a Parcel and is protected, so code outside this package and its
     * subclasses gets instances through CREATOR.
     */
    public static class ChooseDiscountItemDtoBean implements Parcelable {
        /**
         * Money values are binary doubles, and the rule and type codes are raw ints; nothing here
         * interprets or checks them.
         */
        private double discount;
        private long discountId;
        private int discountRule;
        private int discountType;
        private double needAmount;
        private int prodCount;
        private double prodsPrice;
        private double reduceAmount;

        /**
         * The read order (double, long, int, int, double, int, double, double) must match
         * writeToParcel field for field. A mismatch mixes values of different widths and corrupts
         * every later read.
         */
        protected ChooseDiscountItemDtoBean(Parcel in) {
            discount = in.readDouble();
            discountId = in.readLong();
            discountRule = in.readInt();
            discountType = in.readInt();
            needAmount = in.readDouble();
            prodCount = in.readInt();
            prodsPrice = in.readDouble();
            reduceAmount = in.readDouble();
        }

        /**
         * Android finds this CREATOR by reflection when the outer bean calls readParcelable.
         */
        public static final Creator<ChooseDiscountItemDtoBean> CREATOR = new Creator<ChooseDiscountItemDtoBean>() {
            @Override
            public ChooseDiscountItemDtoBean createFromParcel(Parcel in) {
                return new ChooseDiscountItemDtoBean(in);
            }

            @Override
            public ChooseDiscountItemDtoBean[] newArray(int size) {
                return new ChooseDiscountItemDtoBean[size];
            }
        };

        public double getDiscount() {
            return discount;
        }

        public long getDiscountId() {
            return discountId;
        }

        public int getDiscountRule() {
            return discountRule;
        }

        public int getDiscountType() {
            return discountType;
        }

        public double getNeedAmount() {
            return needAmount;
        }

        public int getProdCount() {
            return prodCount;
        }

        public double getProdsPrice() {
            return prodsPrice;
        }

        public double getReduceAmount() {
            return reduceAmount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public void setDiscountId(long discountId) {
            this.discountId = discountId;
        }

        public void setDiscountRule(int discountRule) {
            this.discountRule = discountRule;
        }

        public void setDiscountType(int discountType) {
            this.discountType = discountType;
        }

        public void setNeedAmount(double needAmount) {
            this.needAmount = needAmount;
        }

        public void setProdCount(int prodCount) {
            this.prodCount = prodCount;
        }

        public void setProdsPrice(double prodsPrice) {
            this.prodsPrice = prodsPrice;
        }

        public void setReduceAmount(double reduceAmount) {
            this.reduceAmount = reduceAmount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Any field added here must be read at the same position in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(this.discount);
            dest.writeLong(this.discountId);
            dest.writeInt(this.discountRule);
            dest.writeInt(this.discountType);
            dest.writeDouble(this.needAmount);
            dest.writeInt(this.prodCount);
            dest.writeDouble(this.prodsPrice);
            dest.writeDouble(this.reduceAmount);
        }
    }
}
