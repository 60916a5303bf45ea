/*
 * Holds the three ids that identify a cart line, its discount and its shop, as a simple mutable
 * holder; each id is a primitive long and reads 0 until set.
 */
package com.sysato.mall.core.bean;

public class ShopCartParams {
    private long basketId;
    private long discountId;
    private long shopId;

    public long getBasketId() {
        return basketId;
    }

    public long getDiscountId() {
        return discountId;
    }

    public long getShopId() {
        return shopId;
    }

    public void setBasketId(long basketId) {
        this.basketId = basketId;
    }

    public void setDiscountId(long discountId) {
        this.discountId = discountId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }
}
