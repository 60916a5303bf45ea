/*
 * Models one shipping address: names and ids for province, city and area, street text, house
 * number, receiver, phone, tag, coordinates, post code, a deliverable flag and a common-address
 * flag. It moves between Android components as a Parcelable, so the Parcel constructor must read
 * fields in the same order writeToParcel writes them, and a copy constructor clones it field by
 * field. equals and hashCode compare by value over the address fields rather than by identity, so
 * two instances built from the same data match in sets and maps.
 */
package com.sysato.mall.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.sysato.common.core.api.FieldAccess;

import java.util.Objects;

public class ShippingAddress implements Parcelable {

    /**
     * The common-address flag is stored as an int. isCommonAddr reads only 1 as true and
     * setCommonAddr(boolean) writes 1 or 0, so any other stored value, such as 2, reads as false.
     */
    @FieldAccess(readable = false)
    private int commonAddr;
    private String addr;
    private long addrId;
    private String area;
    private long areaId;
    private String city;
    private long cityId;
    private String mobile;
    private String province;
    private long provinceId;
    private String receiver;
    private String tag;
    /**
     * Gson fills and writes this field under the JSON key houseNumber instead of the field name.
     */
    @SerializedName("houseNumber")
    private String doorplate;//门牌号

    private String latitude;
    private String longitude;
    private String postCode; // 收件人邮政编码
    private boolean deliverable;

    public ShippingAddress() {
    }

    /**
     * Read order mirrors writeToParcel: each name string is followed by its id, commonAddr travels
     * as an int, and deliverable travels as a byte where any non-zero value becomes true.
     */
    protected ShippingAddress(Parcel in) {
        addr = in.readString();
        addrId = in.readLong();
        area = in.readString();
        areaId = in.readLong();
        city = in.readString();
        cityId = in.readLong();
        commonAddr = in.readInt();
        mobile = in.readString();
        province = in.readString();
        provinceId = in.readLong();
        receiver = in.readString();
        tag = in.readString();
        doorplate = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        postCode = in.readString();
        deliverable = in.readByte() != 0;
    }

    /**
     * Every field is a primitive or an immutable String, so the copy can be changed without
     * affecting the source. A null argument throws NullPointerException on the first read.
     */
    public ShippingAddress(ShippingAddress address) {
        this.addr = address.addr;
        this.addrId = address.addrId;
        this.area = address.area;
        this.areaId = address.areaId;
        this.city = address.city;
        this.cityId = address.cityId;
        this.commonAddr = address.commonAddr;
        this.mobile = address.mobile;
        this.province = address.province;
        this.provinceId = address.provinceId;
        this.receiver = address.receiver;
        this.tag = address.tag;
        this.doorplate = address.doorplate;
        this.latitude = address.latitude;
        this.longitude = address.longitude;
        this.postCode = address.postCode;
        this.deliverable = address.deliverable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also admits subclasses, and a null argument fails this test and returns
        // false.
        if (!(o instanceof ShippingAddress)) return false;
        ShippingAddress cc = (ShippingAddress) o;
        // commonAddr is compared through isCommonAddr, so stored values 0 and 2 count as equal.
        // deliverable goes through Objects.equals after boxing, which still compares the two
        // boolean values.
        return getAddrId() == cc.getAddrId() && getAreaId() == cc.getAreaId() && getCityId() == cc.getCityId() && isCommonAddr() == cc.isCommonAddr() && getProvinceId() == cc.getProvinceId() && Objects.equals(getAddr(), cc.getAddr()) && Objects.equals(getArea(), cc.getArea()) && Objects.equals(getCity(), cc.getCity()) && Objects.equals(getMobile(), cc.getMobile()) && Objects.equals(getProvince(), cc.getProvince()) && Objects.equals(getReceiver(), cc.getReceiver()) && Objects.equals(getTag(), cc.getTag()) && Objects.equals(getDoorplate(), cc.getDoorplate()) && Objects.equals(latitude, cc.latitude) && Objects.equals(longitude, cc.longitude) && Objects.equals(deliverable, cc.deliverable) && Objects.equals(postCode, cc.postCode);
    }

    @Override
    public int hashCode() {
        // Hashes every value that equals compares except deliverable. Leaving a field out keeps
        // the contract, because objects that are equal still agree on each hashed value.
        // commonAddr again goes through isCommonAddr, so stored 0 and 2 hash alike.
        return Objects.hash(getAddr(), getAddrId(), getArea(), getAreaId(), getCity(), getCityId(), isCommonAddr(), getMobile(), getProvince(), getProvinceId(), getReceiver(), getTag(), getDoorplate(), latitude, longitude, postCode);
    }

    /**
     * 是否商户服务承运的地址
     *
     * @return true是，false否
     */
    public boolean isDeliverable() {
        return deliverable;
    }

    public void setDeliverable(boolean deliverable) {
        this.deliverable = deliverable;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddr() {
        return addr;
    }

    public long getAddrId() {
        return addrId;
    }

    public String getArea() {
        return area;
    }

    public long getAreaId() {
        return areaId;
    }

    public String getCity() {
        return city;
    }

    public long getCityId() {
        return cityId;
    }

    public int getCommonAddr() {
        return commonAddr;
    }

    public String getDoorplate() {
        return doorplate;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getTag() {
        return tag;
    }

    public boolean isCommonAddr() {
        return commonAddr == 1;// change int to boolean
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAddrId(long addrId) {
        this.addrId = addrId;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setCommonAddr(int commonAddr) {
        this.commonAddr = commonAddr;
    }

    /**
     * Overload that maps true to 1 and false to 0, matching what isCommonAddr reads back.
     */
    public void setCommonAddr(boolean common) {
        this.commonAddr = common ? 1 : 0;
    }

    public void setDoorplate(String doorplate) {
        this.doorplate = doorplate;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        // deliverable prints in single quotes like the string fields, for example
        // deliverable='true'.
        return "ShippingAddress{" +
                "addr='" + addr + '\'' +
                ", addrId=" + addrId +
                ", area='" + area + '\'' +
                ", areaId=" + areaId +
                ", city='" + city + '\'' +
                ", cityId=" + cityId +
                ", commonAddr=" + commonAddr +
                ", mobile='" + mobile + '\'' +
                ", province='" + province + '\'' +
                ", provinceId=" + provinceId +
                ", receiver='" + receiver + '\'' +
                ", tag='" + tag + '\'' +
                ", doorplate='" + doorplate + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", postCode='" + postCode + '\'' +
                ", deliverable='" + deliverable + '\'' +
                '}';
    }

    /**
     * Android finds this static CREATOR by name to rebuild instances from a Parcel.
     */
    public static final Creator<ShippingAddress> CREATOR = new Creator<ShippingAddress>() {
        @Override
        public ShippingAddress createFromParcel(Parcel in) {
            return new ShippingAddress(in);
        }

        @Override
        public ShippingAddress[] newArray(int size) {
            return new ShippingAddress[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the parcel format. A field added on one side must be added at the
     * same position on the other, or every later read shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addr);
        dest.writeLong(this.addrId);
        dest.writeString(this.area);
        dest.writeLong(this.areaId);
        dest.writeString(this.city);
        dest.writeLong(this.cityId);
        dest.writeInt(this.commonAddr);
        dest.writeString(this.mobile);
        dest.writeString(this.province);
        dest.writeLong(this.provinceId);
        dest.writeString(this.receiver);
        dest.writeString(this.tag);
        dest.writeString(this.doorplate);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.postCode);
        dest.writeByte((byte) (this.deliverable ? 1 : 0));
    }
}
