/*
 * Holds one delivery address (receiver, phone, region names and ids, street text, house number and
 * coordinates) and lets it pass between Android components as a Parcelable. Region and address ids
 * are boxed Long so they can be null, which is why the Parcel code uses writeValue and readValue
 * for them instead of writeLong. writeToParcel and the Parcel constructor must list fields in the
 * same order. That order puts mobile before houseNumber, unlike the declaration order, and both
 * methods agree on it.
 */
package com.sysato.mall.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAddrDtoBean implements Parcelable {

    private String addr; // 详细地址
    /**
     * Boxed Long, so it can be null as well as a number; unboxing a null into a long throws
     * NullPointerException.
     */
    private Long addrId; // 地址id
    private String area; // 区
    private Long areaId; // 区的 id 【110105】
    private String city; // 城市
    private Long cityId; // 城市 id
    /**
     * A primitive int, so it reads 0, the non-default case, when never set.
     */
    private int commonAddr; // 是否是默认地址 commonAddr = 1（默认地址）   0（非默认）
    /**
     * Coordinates are kept as strings and never parsed here.
     */
    private String latitude; // 纬度
    private String longitude; // 经度
    private String mobile; // 电话号码
    private String province; // 州
    private Long provinceId; // 洲id省份id
    private String receiver; // 收件人
    private String houseNumber; // 门牌号

    /**
     * Every field starts null except commonAddr, which starts at 0.
     */
    public UserAddrDtoBean() {
    }

    public String getAddr() {
        return addr;
    }

    public Long getAddrId() {
        return addrId;
    }

    public String getArea() {
        return area;
    }

    public Long getAreaId() {
        return areaId;
    }

    public String getCity() {
        return city;
    }

    public Long getCityId() {
        return cityId;
    }

    public int getCommonAddr() {
        return commonAddr;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public Long getProvinceId() {
        return provinceId;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAddrId(Long addrId) {
        this.addrId = addrId;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public void setCommonAddr(int commonAddr) {
        this.commonAddr = commonAddr;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceId(Long provinceId) {
        this.provinceId = provinceId;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    /**
     * Writes strings directly and the four Long ids through writeValue, which records a type tag
     * so that a null id survives the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addr);
        dest.writeValue(addrId);
        dest.writeString(area);
        dest.writeValue(areaId);
        dest.writeString(city);
        dest.writeValue(cityId);
        dest.writeInt(commonAddr);
        dest.writeString(mobile);
        dest.writeString(houseNumber);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(province);
        dest.writeValue(provinceId);
        dest.writeString(receiver);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads back in write order; readValue with Long's class loader returns either a Long or null,
     * and the cast keeps null as null.
     */
    protected UserAddrDtoBean(Parcel in) {
        addr = in.readString();
        addrId = (Long) in.readValue(Long.class.getClassLoader());
        area = in.readString();
        areaId = (Long) in.readValue(Long.class.getClassLoader());
        city = in.readString();
        cityId = (Long) in.readValue(Long.class.getClassLoader());
        // commonAddr was written with writeInt, so it is read as a plain int between the cityId
        // and mobile values.
        commonAddr = in.readInt();
        mobile = in.readString();
        houseNumber = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        province = in.readString();
        provinceId = (Long) in.readValue(Long.class.getClassLoader());
        receiver = in.readString();
    }

    /**
     * Android finds this by the name CREATOR to rebuild addresses, or to size an array of them,
     * from a Parcel.
     */
    public static final Creator<UserAddrDtoBean> CREATOR = new Creator<UserAddrDtoBean>() {
        @Override
        public UserAddrDtoBean createFromParcel(Parcel in) {
            return new UserAddrDtoBean(in);
        }

        @Override
        public UserAddrDtoBean[] newArray(int size) {
            return new UserAddrDtoBean[size];
        }
    };

}
