/*
 * Holds one tip record: its text, type, owning shop and user, and its creation and update times,
 * with getters, setters and a toString that prints all seven fields. Unlike the other beans here,
 * id and shopId are int rather than long, and userId is a String. The times stay as unparsed
 * strings.
 */
package com.sysato.mall.core.bean;

public class Tip {
    private String createTime;
    private int id;
    private int shopId;
    private String tip;
    private int tipType;
    private String updateTime;
    private String userId;

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getShopId() {
        return shopId;
    }

    public String getTip() {
        return tip;
    }

    public int getTipType() {
        return tipType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTipType(int tipType) {
        this.tipType = tipType;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * String fields are wrapped in single quotes and numbers are not, so a null tip prints as
     * tip='null'.
     */
    @Override
    public String toString() {
        return "Tip{" +
                "createTime='" + createTime + '\'' +
                ", id=" + id +
                ", shopId=" + shopId +
                ", tip='" + tip + '\'' +
                ", tipType=" + tipType +
                ", updateTime='" + updateTime + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
