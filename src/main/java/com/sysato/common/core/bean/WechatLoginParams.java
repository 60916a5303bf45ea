/*
 * Carries a WeChat login's identity and profile fields plus a mobile number and an SMS code, and
 * implements Parcelable so it can be passed in an Android Parcel. writeToParcel and the Parcel
 * constructor must handle the same eight fields in the same order (an int, two strings, an int,
 * four strings), or values land in the wrong fields when read back. CREATOR connects the Parcel
 * constructor to the platform's unmarshalling.
 */
package com.sysato.common.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.sysato.common.core.api.FieldAccess;

public class WechatLoginParams implements Parcelable
{
    /**
     * The values for isBindMobile are 1 for bound, 0 for not bound and -1 before registration;
     * nothing in this class checks them.
     */
    public static final int BINDING = 1; //微信公众号，小程序是否已绑定手机号，0-否，1-是

    public static final int UNBIND = 0; //微信公众号，小程序是否已绑定手机号，0-否，1-是

    public static final int UNRETISTERED = -1; //未注册的时候

    @FieldAccess (readable = false)
    private int isBindMobile; //微信公众号，小程序是否已绑定手机号，0-否，1-是

    /**
     * Gson writes this field under the JSON name principal and, when reading, accepts either
     * principal or openId.
     */
    @SerializedName ( alternate = "openId", value = "principal" )
    private String openId;
    private String unionId;
    private int sex;
    private String wxAvatar;
    private String wxNickName;
    private String mobile;
    private String smsVerifyCode;

    public WechatLoginParams() {}

    /**
     * Reads in exactly the order writeToParcel writes, so a new field has to be added at the same
     * position in both methods.
     */
    protected WechatLoginParams(Parcel in) {
        isBindMobile = in.readInt();
        openId = in.readString();
        unionId = in.readString();
        sex = in.readInt();
        wxAvatar = in.readString();
        wxNickName = in.readString();
        mobile = in.readString();
        smsVerifyCode = in.readString();
    }

    public static final Creator<WechatLoginParams> CREATOR = new Creator<WechatLoginParams>() {
        @Override
        public WechatLoginParams createFromParcel(Parcel in) {
            return new WechatLoginParams(in);
        }

        @Override
        public WechatLoginParams[] newArray(int size) {
            // Returns an array of nulls of the requested length, which is what the Parcelable
            // contract expects from newArray.
            return new WechatLoginParams[size];
        }
    };

    @Override
    public int describeContents() {
        // A value of 0 declares that the parcelled form holds no file descriptors.
        return 0;
    }

    public int getIsBindMobile() {
        return isBindMobile;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOpenId() {
        return openId;
    }

    public int getSex() {
        return sex;
    }

    public String getSmsVerifyCode() {
        return smsVerifyCode;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getWxAvatar() {
        return wxAvatar;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setIsBindMobile(int isBindMobile) {
        this.isBindMobile = isBindMobile;
    }

    public void setMobile(String mobile)
    {this.mobile = mobile;}

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSmsVerifyCode(String smsVerifyCode) {
        this.smsVerifyCode = smsVerifyCode;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setWxAvatar(String wxAvatar) {
        this.wxAvatar = wxAvatar;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the format that the Parcel constructor reads back.
        dest.writeInt(isBindMobile);
        dest.writeString(openId);
        dest.writeString(unionId);
        dest.writeInt(sex);
        dest.writeString(wxAvatar);
        dest.writeString(wxNickName);
        dest.writeString(mobile);
        dest.writeString(smsVerifyCode);
    }
}
