/*
 * Describes one delivery time option whose identity rests on time alone: equals and hashCode both
 * use only that field, so choose, date and freight have no effect on lookups in sets or maps.
 */
package com.sysato.mall.core.bean;

import com.sysato.common.core.api.FieldAccess;

import java.util.Objects;

public class DeliveryTimeBean {

    @FieldAccess(readable = false)
    private boolean choose;

    @FieldAccess(readable = false)
    private String  date;

    private String  time;

    private String  freight;

    @Override
    public boolean equals(Object o) {

        if(this==o) return true;
        if(!(o instanceof DeliveryTimeBean)) return false;
        DeliveryTimeBean o1=(DeliveryTimeBean)o;
        // Two beans with time "10:00" are equal even if only one has date and freight set, and two
        // beans whose times are both null are also equal.
        return Objects.equals(this.time, o1.time);
    }

    public boolean getChoose() {
        return choose;
    }

    public String getDate() {
        return date;
    }

    public String getFreight() {
        return freight;
    }

    public String getTime() {
        return time;
    }

    @Override
    public int hashCode() {
        return Objects.hash(time);
    }

    /**
     * Gives the same result as getChoose; both accessor forms read the one field.
     */
    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "DeliveryTimeBean{" +
                "choose=" + choose +
                ", date='" + date + '\'' +
                ", time='" + time + '\'' +
                ", freight='" + freight + '\'' +
                '}';
    }
}
