/*
 * Bundles one shop id with the list of basket ids to total or pay; the list reference is stored
 * and returned as given, without copying.
 */
package com.sysato.mall.core.bean;

import java.util.List;

public class TotalPayParams {

    private long shopId;
    private List<Long> basketIds;

    public List<Long> getBasketIds() {
        return basketIds;
    }

    public long getShopId() {
        return shopId;
    }

    public void setBasketIds(List<Long> basketIds) {
        this.basketIds = basketIds;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }
}
