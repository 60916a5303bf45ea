/*
 * Holds one OrderList.Record like the other record events. As its own class, it stays a distinct
 * type from OrderRecordEvent and OrderRecordSelectEvent despite identical fields.
 */
package com.sysato.mall.core.event;

import com.sysato.mall.core.bean.OrderList;

/**
 * 订单列表记录事件
 */
public class OrderRecordUpdateEvent {
    private OrderList.Record record;

    public OrderRecordUpdateEvent(OrderList.Record record) {
        this.record = record;
    }

    public OrderList.Record getRecord() {
        return record;
    }

    public void setRecord(OrderList.Record record) {
        this.record = record;
    }
}
