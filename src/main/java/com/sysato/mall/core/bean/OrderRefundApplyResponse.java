/*
 * Carries a message string and a refund number string and copies both through an Android Parcel.
 * The Parcel constructor reads them in the order writeToParcel writes them, message first and then
 * refundSn, so the two must stay in step.
 */
package com.sysato.mall.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderRefundApplyResponse implements Parcelable {

    private String message;
    private String refundSn;

    /**
     * Leaves both strings null until their setters run.
     */
    public OrderRefundApplyResponse() {

    }

    protected OrderRefundApplyResponse(Parcel in) {
        message = in.readString();
        refundSn = in.readString();
    }

    public static final Creator<OrderRefundApplyResponse> CREATOR = new Creator<OrderRefundApplyResponse>() {
        @Override
        public OrderRefundApplyResponse createFromParcel(Parcel in) {
            return new OrderRefundApplyResponse(in);
        }

        @Override
        public OrderRefundApplyResponse[] newArray(int size) {
            return new OrderRefundApplyResponse[size];
        }
    };

    public String getMessage() {
        return message;
    }

    public String getRefundSn() {
        return refundSn;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRefundSn(String refundSn) {
        this.refundSn = refundSn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeString(refundSn);
    }
}
