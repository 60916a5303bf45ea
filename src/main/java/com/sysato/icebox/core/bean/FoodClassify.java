/*
 * Represents a food category that may sit under a parent category, travels between Android
 * components as a Parcelable and can be built from a synced server record through from. Identity
 * rests on the boxed id alone: equals and hashCode use nothing else, so instances sharing an id
 * count as one in sets and maps whatever their names or parents.
 */
package com.sysato.icebox.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sysato.common.core.api.FieldAccess;
import com.sysato.icebox.core.http.bean.HttpSyncFoodClassify;

import java.util.Objects;

public class FoodClassify implements Parcelable {

    /**
     * Boxed so it can be null; for distinct instances a null id makes equals false, and hashCode
     * then gives 31.
     */
    private Long id;
    private String name;

    private int shelfLife;
    private int grade;
    @FieldAccess(readable = false)
    private FoodClassify parent;
    private long parentId;
    private String iconPath;
    @FieldAccess(readable = false)
    private boolean original;
    /**
     * 标识该食材的服务器端ID
     */
    @FieldAccess(readable = false)
    private long    serverId;
    /**
     * 该条目的选中状态
     */
    @FieldAccess(readable = false)
    private boolean checked;
    @FieldAccess(readable = false)
    private String  accountId = NONE_OWNER_ID;

    public FoodClassify() { }

    /**
     * iconPath and parent are not set here, and checked starts false.
     */
    public FoodClassify(Long id, String name, int shelfLife, int grade, long parentId,
                        long serverId, boolean original, String  accountId) {
        this.id = id;
        this.name = name;
        this.shelfLife = shelfLife;
        this.grade = grade;
        this.parentId = parentId;
        this.serverId = serverId;
        this.original = original;
        this.accountId = accountId;
    }

    /**
     * Reads in exactly the order writeToParcel writes; id goes through readValue so a null id
     * survives, and parent is rebuilt recursively through this same constructor.
     */
    protected FoodClassify(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        shelfLife = in.readInt();
        grade = in.readInt();
        parent = in.readParcelable(FoodClassify.class.getClassLoader());
        parentId = in.readLong();
        iconPath = in.readString();
        serverId = in.readLong();
        original = in.readByte() != 0;
        checked = in.readByte() != 0;
        accountId = in.readString();
    }

    /**
     * Returns null for null input. The local id comes from getAppLocalId and the server id from
     * getTypeId, alongside name, icon path, shelf life, local parent id and owner; grade,
     * original, checked and the parent object stay at defaults.
     */
    public static FoodClassify from(HttpSyncFoodClassify httpSyncFoodClassify){
        if (httpSyncFoodClassify!=null){
            FoodClassify foodClassify = new FoodClassify();
            foodClassify.setId(httpSyncFoodClassify.getAppLocalId());
            foodClassify.setName(httpSyncFoodClassify.getTypeName());
            foodClassify.setServerId(httpSyncFoodClassify.getTypeId());
            foodClassify.setIconPath(httpSyncFoodClassify.getTypeImgPath());
            foodClassify.setShelfLife(httpSyncFoodClassify.getValidPeriod());
            foodClassify.setParentId(httpSyncFoodClassify.getLocalParentId());
            foodClassify.setAccountId(httpSyncFoodClassify.gettOwner());
            return foodClassify;
        }else{
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeInt(shelfLife);
        dest.writeInt(grade);
        // Writes the whole parent chain, since each parent writes its own parent in turn;
        // writeParcelable accepts null at the top of the chain.
        dest.writeParcelable(parent, flags);
        dest.writeLong(parentId);
        dest.writeString(iconPath);
        dest.writeLong(serverId);
        dest.writeByte((byte) (original ? 1 : 0));
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeString(accountId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    public static final Creator<FoodClassify> CREATOR = new Creator<FoodClassify>() {
        @Override
        public FoodClassify createFromParcel(Parcel in) {
            return new FoodClassify(in);
        }

        @Override
        public FoodClassify[] newArray(int size) {
            return new FoodClassify[size];
        }
    };

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * Two categories are equal when their ids are non-null and equal. Name, parent and all other fields are
     * ignored.
     */
    @Override
    public boolean equals(Object obj) {

        //如果对象是同一个则相等
        if(this == obj){
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(obj instanceof FoodClassify)){
            return false;
        }
        FoodClassify anther = (FoodClassify) obj;

        // Long.equals compares values, so two instances with id 7 in separate boxes are equal.
        return getId() != null && getId().equals(anther.getId());
    }
    public String getAccountId() {
        return accountId;
    }

    public int getGrade() {
        return grade;
    }

    public String getIconPath() {
        return iconPath;
    }

    public Long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public boolean getOriginal() {
        return this.original;
    }

    public FoodClassify getParent() {
        return parent;
    }

    public long getParentId() {
        return this.parentId;
    }

    public long getServerId() {
        return this.serverId;
    }

    public int getShelfLife() {
        return this.shelfLife;
    }

    @Override
    public int hashCode() {
        // Uses only id, matching equals; id 7 hashes to 31 + 7 = 38.
        return Objects.hash(getId());
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }

    public void setParent(FoodClassify parent) {
        this.parent = parent;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public void setShelfLife(int shelfLife) {
        this.shelfLife = shelfLife;
    }

    @Override
    public String toString() {
        return "FoodClassify{" +
               "id=" + id +
               ", name='" + name + '\'' +
               ", shelfLife=" + shelfLife +
               ", parentId=" + parentId +
               ", iconPath='" + iconPath + '\'' +
               ", serverId='" + serverId + '\'' +
               '}';
    }

    public static final String NONE_OWNER_ID = "";
}
