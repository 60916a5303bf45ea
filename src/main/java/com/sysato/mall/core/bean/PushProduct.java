/*
 * Carries one pushed product block: a type code, a flag telling whether the server returned
 * recommended items, two image strings, a title and subtitle, and an optional ProductListEntity.
 * Getters and setters are plain, with no checks, and toString includes the nested entity's own
 * toString.
 */
package com.sysato.mall.core.bean;

import java.io.Serializable;

public class PushProduct implements Serializable {

    private int productType;//商品类型

    /**
     * The setter for this flag drops the is prefix and is named setNoProduct, while the getter
     * keeps the field name isNoProduct.
     */
    private boolean isNoProduct;// 服务器推荐商品是否有数据

    private String imgFirst;
    private String imgSecond;


    private String title;
    private String subTitle;

    public ProductListEntity getProductListEntity() {
        return productListEntity;
    }

    public void setProductListEntity(ProductListEntity productListEntity) {
        this.productListEntity = productListEntity;
    }

    /**
     * Declared after its accessors. When this object is Java-serialized while this field is
     * non-null, ProductListEntity must itself be serializable or writing fails with
     * NotSerializableException.
     */
    private ProductListEntity productListEntity;



    public boolean isNoProduct() {
        return isNoProduct;
    }

    public void setNoProduct(boolean noProduct) {
        isNoProduct = noProduct;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getImgFirst() {
        return imgFirst;
    }

    public void setImgFirst(String imgFirst) {
        this.imgFirst = imgFirst;
    }

    public String getImgSecond() {
        return imgSecond;
    }

    public void setImgSecond(String imgSecond) {
        this.imgSecond = imgSecond;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    @Override
    public String toString() {
        return "PushProduct{" +
                "productType=" + productType +
                ", isNoProduct=" + isNoProduct +
                ", imgFirst='" + imgFirst + '\'' +
                ", imgSecond='" + imgSecond + '\'' +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", productListEntity=" + productListEntity +
                '}';
    }
}
