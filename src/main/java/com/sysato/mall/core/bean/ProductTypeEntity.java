/*
 * A category entry with plain getters and setters. The two ids are primitive ints, so an id that
 * is never set reads as 0 rather than null, and every field type is serializable as it stands.
 */
package com.sysato.mall.core.bean;

import java.io.Serializable;

/**
 * One product category as category/categoryInfo sends it. Serializable because it is passed to
 * MallProductTypeActivity as the "product_type_entity" extra.
 */
public class ProductTypeEntity implements Serializable {

    private int categoryId;
    private int parentId;
    private String categoryName;
    private String pic;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
