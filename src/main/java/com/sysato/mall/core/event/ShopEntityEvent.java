/*
 * Wraps one ShopEntity and, unlike the other event classes, compares by value. equals and hashCode
 * delegate to the wrapped entity, so two events around equal entities are equal, and two events
 * around null are equal too.
 */
package com.sysato.mall.core.event;

import com.sysato.mall.core.bean.ShopEntity;

import java.util.Objects;

/**
 * 店铺实体事件，采用值比对方式处理
 */
public class ShopEntityEvent {
    /**
     * Shared instance with a null entity; because equals compares entities, any event constructed
     * with null equals it.
     */
    public static final ShopEntityEvent EMPTY = new ShopEntityEvent(null);
    private ShopEntity shopEntity;

    public ShopEntityEvent(ShopEntity shopEntity) {
        this.shopEntity = shopEntity;
    }

    public ShopEntity getShopEntity() {
        return shopEntity;
    }

    public void setShopEntity(ShopEntity shopEntity) {
        this.shopEntity = shopEntity;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        ShopEntityEvent another = (ShopEntityEvent) object;
        return Objects.equals(this.shopEntity, another.shopEntity);
    }

    @Override
    public int hashCode() {
        return Objects.hash(shopEntity);
    }

    @Override
    public String toString() {
        return "ShopEntityEvent{" +
                "shopEntity=" + shopEntity +
                '}';
    }
}
