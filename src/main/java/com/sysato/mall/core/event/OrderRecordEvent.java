/*
 * Wraps one OrderList.Record as an event payload; the constructor and setter store the reference
 * without copying it or checking for null.
 */
package com.sysato.mall.core.event;

import com.sysato.mall.core.bean.OrderList;

/**
 * 订单列表记录事件
 */
public class OrderRecordEvent {
    private OrderList.Record record;

    public OrderRecordEvent(OrderList.Record record) {
        this.record = record;
    }

    public OrderList.Record getRecord() {
        return record;
    }

    public void setRecord(OrderList.Record record) {
        this.record = record;
    }
}
