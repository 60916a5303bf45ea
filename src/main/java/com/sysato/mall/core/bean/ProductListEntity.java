/*
 * A mutable page of products: four paging counters, the searchCount flag and the record list, each
 * with a getter and a setter. Under Java serialization, the list assigned to records and every
 * ProductInfoEntity in it must also be serializable, or writing the page fails.
 */
package com.sysato.mall.core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of products with its paging data, as the product page endpoints send it. Serializable
 * because it travels inside PushProduct.
 */
public class ProductListEntity implements Serializable {

    private long current;
    private long pages;
    private long size;
    private long total;
    private boolean searchCount;
    /**
     * Has no initial value, so getRecords returns null until setRecords is called or the data
     * supplies the list.
     */
    private List<ProductInfoEntity> records;

    public long getCurrent() {
        return current;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public long getPages() {
        return pages;
    }

    public void setPages(long pages) {
        this.pages = pages;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public List<ProductInfoEntity> getRecords() {
        return records;
    }

    public void setRecords(List<ProductInfoEntity> records) {
        this.records = records;
    }

    @Override
    public String toString() {
        // Leaves out searchCount; records prints through the list's own toString, or as null when
        // unset.
        return "ProductListEntity{current=" + current + ", pages=" + pages + ", size=" + size
                + ", total=" + total + ", records=" + records + '}';
    }
}
