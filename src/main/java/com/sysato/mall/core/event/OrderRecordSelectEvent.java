/*
 * Holds one OrderList.Record exactly as OrderRecordEvent does. Being its own class, it is a
 * different type from that event and from OrderRecordUpdateEvent.
 */
package com.sysato.mall.core.event;

import com.sysato.mall.core.bean.OrderList;

/**
 * 订单列表记录事件
 */
public class OrderRecordSelectEvent {
    private OrderList.Record record;

    public OrderRecordSelectEvent(OrderList.Record record) {
        this.record = record;
    }

    public OrderList.Record getRecord() {
        return record;
    }

    public void setRecord(OrderList.Record record) {
        this.record = record;
    }
}
