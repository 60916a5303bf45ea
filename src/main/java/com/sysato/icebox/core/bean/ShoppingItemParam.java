/*
 * Pairs one shop id with a list of item ids, with no checks; the list stays null until set.
 */
package com.sysato.icebox.core.bean;

import java.util.List;

public class ShoppingItemParam {

    private long shopId;
    private List<Long> itemIds;

    public List<Long> getItemIds() {
        return itemIds;
    }

    public long getShopId() {
        return shopId;
    }

    public void setItemIds(List<Long> itemIds) {
        this.itemIds = itemIds;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }
}
