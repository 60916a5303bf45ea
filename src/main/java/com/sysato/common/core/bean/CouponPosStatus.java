/*
 * Holds the coupon popup state returned to the client and turns its 1/0 int flags into booleans.
 * isReceived reads one flag, while the two show methods combine the new-user flag with the show
 * flag, so at most one of them is true for a given object.
 */
package com.sysato.common.core.bean;

/**
 * 优惠券弹框状态返回
 */
public class CouponPosStatus
{
    private double discountTotalAmount;
    //优惠券图片地址
    private String imgPath;
    //是否为新用户 1是 0否
    private int isNewUser;
    //是否已领取 1是 0否
    private int isReceived;
    //是否存在优惠券 1是 0否
    private int isShow;
    private int panelType;
    //描述
    private String summary;
    //标题
    private String title;

    public double getDiscountTotalAmount() {
        return discountTotalAmount;
    }

    public String getImgPath() {
        return imgPath;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public int getIsReceived() {
        return isReceived;
    }

    public int getIsShow() {
        return isShow;
    }

    public int getPanelType() {
        return panelType;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only the value 1 counts as received; 0 or any other value gives false, while getIsReceived
     * still returns the raw int.
     */
    public boolean isReceived() {
        return isReceived == 1;
    }

    public void setDiscountTotalAmount(double discountTotalAmount) {
        this.discountTotalAmount = discountTotalAmount;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public void setIsReceived(int isReceived) {
        this.isReceived = isReceived;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setPanelType(int panelType) {
        this.panelType = panelType;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 是否要展示新人红包
     */
    public boolean showNewcomerCoupon() {
        // Example: isNewUser 1 and isShow 1 give true; isShow 0 gives false whatever the user flag
        // is.
        return isNewUser == 1 && isShow == 1;
    }

    /**
     * 是否要展示老用户优惠券
     */
    public boolean showOldUserCoupon() {
        // Only an isNewUser of exactly 0 counts here, so a value other than 0 or 1 makes both this
        // method and showNewcomerCoupon return false.
        return isNewUser == 0 && isShow == 1;
    }
}
