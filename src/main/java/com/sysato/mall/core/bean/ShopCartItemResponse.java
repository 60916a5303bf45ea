/*
 * Holds one shop's group of cart entries: the shop's id and name next to a list of
 * ShopCartItemDiscountsBean objects, exposed through plain getters and setters.
 */
package com.sysato.mall.core.bean;

import java.util.List;

public class ShopCartItemResponse {
    // 商品信息
    private List<ShopCartItemDiscountsBean> shopCartItemDiscounts;
    private long shopId; // 店铺id
    private String shopName; // 店铺名称

    public List<ShopCartItemDiscountsBean> getShopCartItemDiscounts() {
        return shopCartItemDiscounts;
    }

    public long getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopCartItemDiscounts(List<ShopCartItemDiscountsBean> shopCartItemDiscounts) {
        this.shopCartItemDiscounts = shopCartItemDiscounts;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
