/*
 * Carries one ProductListEntity by reference. It overrides neither equals nor hashCode, so two
 * events holding the same list are equal only if they are the same object.
 */
package com.sysato.mall.core.event;

import com.sysato.mall.core.bean.ProductListEntity;

/**
 * 产品列表事件
 */
public class ProductListEvent {
    private ProductListEntity products;

    public ProductListEvent(ProductListEntity products) {
        this.products = products;
    }

    public ProductListEntity getProducts() {
        return products;
    }

    public void setProducts(ProductListEntity products) {
        this.products = products;
    }
}
