/*
 * A read-only page of merchant order items: four paging counters and the record list, with getters
 * only. records starts as an empty list instead of null, so callers can iterate it without a null
 * check unless something later replaces it.
 */
package com.sysato.mall.core.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of merchant order items (bp/order/getOrderItem).
 */
public class MerchantOrderDetailsListEntity {

    private long current;
    private long pages;
    private long size;
    private long total;
    private List<MerchantOrderDetailsEntity> records = new ArrayList<>();

    public long getCurrent() {
        return current;
    }

    public long getPages() {
        return pages;
    }

    public long getSize() {
        return size;
    }

    public long getTotal() {
        return total;
    }

    public List<MerchantOrderDetailsEntity> getRecords() {
        return records;
    }
}
