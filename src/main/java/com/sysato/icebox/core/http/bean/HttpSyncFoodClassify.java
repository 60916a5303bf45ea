/*
 * Carries one food category between the app and the server, both as a request and as a decoded
 * reply of the category endpoints. Each record holds two id pairs: appLocalId and localParentId
 * for the app's own records, and typeId and parentId as the server reports them. The four-argument
 * constructor fills only the local side and the name and period, so the server fields stay 0 or
 * null until they are set or decoded. toString prints every field for logging.
 */
package com.sysato.icebox.core.http.bean;

import com.sysato.common.core.api.FieldAccess;

public class HttpSyncFoodClassify {
    private long appLocalId;//用于本地跟服务关联的id
    private String typeName;
    private int validPeriod;
    /**
     * typeId, typeImgPath and tOwner carry FieldAccess with readable set to false, while the other
     * fields carry no annotation.
     */
    @FieldAccess(readable = false)
    private long typeId;
    @FieldAccess(readable = false)
    private String typeImgPath;
    /**
     * Held as a String, while the local parent id is a long, so the same parent link has a
     * different type on each side.
     */
    private String parentId;
    @FieldAccess(readable = false)
    private String tOwner;
    private long localParentId;//本地父节点的id

    /**
     * Leaves every field at its default, for deserializers that build the object before filling
     * it.
     */
    public HttpSyncFoodClassify() {

    }

    /**
     * The parentId argument is stored in localParentId, not in parentId. For example, (5, "Fruit",
     * 7, 2) gives appLocalId 5 and localParentId 2, with parentId null and typeId 0.
     */
    public HttpSyncFoodClassify(long appLocalId, String typeName, int validPeriod, long parentId) {
        this.appLocalId = appLocalId;
        this.typeName = typeName;
        this.validPeriod = validPeriod;
        this.localParentId = parentId;
    }

    public long getAppLocalId() {
        return appLocalId;
    }

    public long getLocalParentId() {
        return localParentId;
    }

    public String getParentId() {
        return parentId;
    }

    public long getTypeId() {
        return typeId;
    }

    public String getTypeImgPath() {
        return typeImgPath;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getValidPeriod() {
        return validPeriod;
    }

    /**
     * The accessor names gettOwner and settOwner follow the field name tOwner.
     */
    public String gettOwner() {
        return tOwner;
    }

    public void setAppLocalId(long appLocalId) {
        this.appLocalId = appLocalId;
    }

    public void setLocalParentId(long localParentId) {
        this.localParentId = localParentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public void setTypeImgPath(String typeImgPath) {
        this.typeImgPath = typeImgPath;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setValidPeriod(int validPeriod) {
        this.validPeriod = validPeriod;
    }

    public void settOwner(String tOwner) {
        this.tOwner = tOwner;
    }

    @Override
    public String toString() {
        return "HttpSyncFoodClassify{" +
                "appLocalId=" + appLocalId +
                ", typeName='" + typeName + '\'' +
                ", validPeriod=" + validPeriod +
                ", localParentId=" + localParentId +
                ", typeId=" + typeId +
                ", typeImgPath='" + typeImgPath + '\'' +
                ", parentId='" + parentId + '\'' +
                ", tOwner=" + tOwner +
                '}';
    }
}
