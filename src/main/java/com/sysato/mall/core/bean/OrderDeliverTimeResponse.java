/*
 * Holds delivery options as a list of dated entries, each with a choose flag and its own list of
 * time slots. It has no parcel support; values are only set and read through its accessors.
 */
package com.sysato.mall.core.bean;

import com.sysato.common.core.api.FieldAccess;

import java.util.List;

public class OrderDeliverTimeResponse {

    private List<DeliveryItemBean> deliveryItem;

    public List<DeliveryItemBean> getDeliveryItem() {
        return deliveryItem;
    }

    public void setDeliveryItem(List<DeliveryItemBean> deliveryItem) {
        this.deliveryItem = deliveryItem;
    }

    public static class DeliveryItemBean {

        private String deliveryDate;
        @FieldAccess(readable = false)
        private boolean choose;
        private List<DeliveryTimeBean> deliveryTimes;

        public String getDeliveryDate() {
            return deliveryDate;
        }

        public void setDeliveryDate(String deliveryDate) {
            this.deliveryDate = deliveryDate;
        }

        public boolean getChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        /**
         * This getter and the setter below are named getDeliveryTime and setDeliveryTime but read
         * and write the field deliveryTimes.
         */
        public List<DeliveryTimeBean> getDeliveryTime() {
            return deliveryTimes;
        }

        public void setDeliveryTime(List<DeliveryTimeBean> deliveryTime) {
            this.deliveryTimes = deliveryTime;
        }
    }
}
