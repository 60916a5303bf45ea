/*
 * Holds the result of an order submission and can be passed through an Android Parcel. Fields are
 * written as string, int, string and read back in that order by the protected Parcel constructor
 * reached through CREATOR. The one-argument constructor sets only orderNumbers, leaving
 * statusChangeFlag at 0 and warningMsg null.
 */
package com.sysato.mall.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderSubmitResponse implements Parcelable {

    /**
     * orderNumbers : "1,2"
     * statusChangeFlag : 0
     * warningMsg : ""
     */

    private String orderNumbers;
    private int statusChangeFlag;
    private String warningMsg;

    public OrderSubmitResponse() {
    }

    /**
     * The read order must match writeToParcel; a null string written there comes back as null
     * here.
     */
    protected OrderSubmitResponse(Parcel in) {
        this.orderNumbers = in.readString();
        this.statusChangeFlag = in.readInt();
        this.warningMsg = in.readString();
    }

    public OrderSubmitResponse(String orderNumbers) {
        this.orderNumbers = orderNumbers;
    }

    /**
     * Android calls this CREATOR to rebuild the response on the receiving side.
     */
    public static final Creator<OrderSubmitResponse> CREATOR = new Creator<OrderSubmitResponse>() {
        @Override
        public OrderSubmitResponse createFromParcel(Parcel source) {
            return new OrderSubmitResponse(source);
        }

        @Override
        public OrderSubmitResponse[] newArray(int size) {
            return new OrderSubmitResponse[size];
        }
    };

    public String getOrderNumbers() {
        return orderNumbers;
    }

    public int getStatusChangeFlag() {
        return statusChangeFlag;
    }

    public String getWarningMsg() {
        return warningMsg;
    }

    public void setOrderNumbers(String orderNumbers) {
        this.orderNumbers = orderNumbers;
    }

    public void setStatusChangeFlag(int statusChangeFlag) {
        this.statusChangeFlag = statusChangeFlag;
    }

    public void setWarningMsg(String warningMsg) {
        this.warningMsg = warningMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderNumbers);
        dest.writeInt(this.statusChangeFlag);
        dest.writeString(this.warningMsg);
    }
}
