/*
 * Collects the parameters for changing one shopping-cart line: basket, product, shop and SKU ids,
 * a count and a distribution card number, plus three fields annotated FieldAccess(readable =
 * false) (current goods number, cart count and product entity). Values arrive either through the
 * plain setters or through the nested Builder, which writes straight into one instance. toString
 * prints the product's purchase limit when a product entity is present.
 */
package com.sysato.mall.core.bean;

import com.sysato.common.core.api.FieldAccess;

public class ShopCartChangeItemParams {
    private long basketId;
    private int count;
    private String distributionCardNo;
    private long prodId;
    private long shopId;
    private long skuId;
    /**
     * The Builder offers no setter for this field, so it stays 0 until setCurrentGoodsNumber is
     * called.
     */
    @FieldAccess(readable = false)
    private int currentGoodsNumber;

    @FieldAccess(readable = false)
    private int shoppingCartCount = -1;// 当前准备减少的数量

    @FieldAccess(readable = false)
    private ProductInfoEntity productInfoEntity;

    public long getBasketId() {
        return basketId;
    }

    public int getCount() {
        return count;
    }

    public int getCurrentGoodsNumber() {
        return currentGoodsNumber;
    }

    public String getDistributionCardNo() {
        return distributionCardNo;
    }

    public long getProdId() {
        return prodId;
    }

    public ProductInfoEntity getProductInfoEntity() {
        return productInfoEntity;
    }

    public long getShopId() {
        return shopId;
    }

    public int getShoppingCartCount() {
        return shoppingCartCount;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setBasketId(long basketId) {
        this.basketId = basketId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCurrentGoodsNumber(int currentGoodsNumber) {
        this.currentGoodsNumber = currentGoodsNumber;
    }

    public void setDistributionCardNo(String distributionCardNo) {
        this.distributionCardNo = distributionCardNo;
    }

    public void setProdId(long prodId) {
        this.prodId = prodId;
    }

    public void setProductInfoEntity(ProductInfoEntity productInfoEntity) {
        this.productInfoEntity = productInfoEntity;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setShoppingCartCount(int shoppingCartCount) {
        this.shoppingCartCount = shoppingCartCount;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    @Override
    public String toString() {
        // Reads the purchase limit only when productInfoEntity is non-null and prints null
        // otherwise, so logging a params object without a product never throws.
        return "ShopCartChangeItemParams{" +
                "basketId=" + basketId +
                ", count=" + count +
                ", distributionCardNo='" + distributionCardNo + '\'' +
                ", prodId=" + prodId +
                ", shopId=" + shopId +
                ", skuId=" + skuId +
                ", currentGoodsNumber=" + currentGoodsNumber +
                ", productInfoEntity.getPurchaseLimit=" + (productInfoEntity == null ? null : productInfoEntity.getPurchaseLimit()) +
                ", productInfoEntity=" + shoppingCartCount +
                '}';
    }

    /**
     * Holds a single params instance created in its constructor. Each setter writes that
     * instance's field directly and returns the builder for chaining.
     */
    public static class Builder {
        ShopCartChangeItemParams itemParams;

        public Builder() {
            itemParams = new ShopCartChangeItemParams();
        }

        /**
         * Returns the same instance on every call, not a copy, so builder calls made after
         * create() still change an object already handed out.
         */
        public ShopCartChangeItemParams create() {
            return itemParams;
        }

        public Builder setBasketId(long basketId) {
            itemParams.basketId = basketId;
            return this;
        }

        public Builder setCount(int count) {
            itemParams.count = count;
            return this;
        }

        public Builder setDistributionCardNo(String distributionCardNo) {
            itemParams.distributionCardNo = distributionCardNo;
            return this;
        }

        public Builder setProdId(long prodId) {
            itemParams.prodId = prodId;
            return this;
        }

        public Builder setProductInfoEntity(ProductInfoEntity productInfoEntity) {
            itemParams.productInfoEntity = productInfoEntity;
            return this;
        }

        public Builder setShopId(long shopId) {
            itemParams.shopId = shopId;
            return this;
        }

        public Builder setSkuId(long skuId) {
            itemParams.skuId = skuId;
            return this;
        }
    }
}
