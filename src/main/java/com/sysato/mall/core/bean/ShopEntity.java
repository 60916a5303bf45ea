/*
 * Holds a shop's public profile (id, name, logo, intro, fan count and product count) and defines
 * identity by shop id alone. Because equals and hashCode both look only at shopId, two profiles
 * with the same id but different names or counts compare equal. They collapse to one entry in a
 * HashSet or one key in a HashMap.
 */
package com.sysato.mall.core.bean;

import java.util.Objects;

public class ShopEntity {

    private int fansCount; // 粉丝数
    private int prodCount; // 商品数量
    private long shopId; // 店铺 id
    private String intro; // 店铺 简介
    private String shopLogo; // 店铺 logo
    private String shopName; // 店铺名称

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once; null, or an object of a different runtime class
        // including a subclass, is never equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShopEntity that = (ShopEntity) o;
        return shopId == that.shopId;
    }

    public int getFansCount() {
        return fansCount;
    }

    public String getIntro() {
        return intro;
    }

    public int getProdCount() {
        return prodCount;
    }

    public long getShopId() {
        return shopId;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    /**
     * Hashes only shopId, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(shopId);
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setProdCount(int prodCount) {
        this.prodCount = prodCount;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    @Override
    public String toString() {
        return "ShopEntity{" +
                "fansCount=" + fansCount +
                ", prodCount=" + prodCount +
                ", shopId=" + shopId +
                ", intro='" + intro + '\'' +
                ", shopLogo='" + shopLogo + '\'' +
                ", shopName='" + shopName + '\'' +
                '}';
    }
}
