/*
 * JSON body for updateShoppingDetail, holding one shopping item's full state together with its
 * owner's account. Gson writes each field under its own name except shopId.
 */
package com.sysato.icebox.core.http.bean;

import com.google.gson.annotations.SerializedName;

public class HttpUpdateShoppingDetail {
    /**
     * Because of this annotation, shopId 12 is sent as {"shoppingItemId":12,...}. Renaming the
     * Java field keeps that key, while changing the annotation value changes what the server
     * receives.
     */
    @SerializedName(value = "shoppingItemId")
    private long shopId;//购物清单的id
    private String goodName;//清单名
    private long goodType;//分类id
    private int goodCount;//数量
    /**
     * hasBuy and hasStore are flags held as ints, and this class does not define their values.
     */
    private int hasBuy;//是否已购买
    private int hasStore;//是否已入库
    private String itemOwner;//账号

    public HttpUpdateShoppingDetail(){}

    /**
     * The arguments run in field order, with the item id first and the owner's account last.
     */
    public HttpUpdateShoppingDetail(long shopId, String goodName, long goodType, int goodCount, int hasBuy, int hasStore, String itemOwner) {
        this.shopId = shopId;
        this.goodName = goodName;
        this.goodType = goodType;
        this.goodCount = goodCount;
        this.hasBuy = hasBuy;
        this.hasStore = hasStore;
        this.itemOwner = itemOwner;
    }

    public int getGoodCount() {
        return goodCount;
    }

    public String getGoodName() {
        return goodName;
    }

    public long getGoodType() {
        return goodType;
    }

    public int getHasBuy() {
        return hasBuy;
    }

    public int getHasStore() {
        return hasStore;
    }

    public String getItemOwner() {
        return itemOwner;
    }

    public long getShopId() {
        return shopId;
    }

    public void setGoodCount(int goodCount) {
        this.goodCount = goodCount;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public void setGoodType(long goodType) {
        this.goodType = goodType;
    }

    public void setHasBuy(int hasBuy) {
        this.hasBuy = hasBuy;
    }

    public void setHasStore(int hasStore) {
        this.hasStore = hasStore;
    }

    public void setItemOwner(String itemOwner) {
        this.itemOwner = itemOwner;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }
}
