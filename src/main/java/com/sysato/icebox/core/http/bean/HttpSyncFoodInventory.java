/*
 * Request body for syncFoodInventory: an account, a syncType choosing the direction of the sync,
 * and the Food list it concerns.
 */
package com.sysato.icebox.core.http.bean;

import com.sysato.icebox.core.bean.Food;

import java.util.List;

public class HttpSyncFoodInventory {
    //上传本地库存
    public static final int SYNC_TYPE_UPLOAD = 0;
    //请求同步
    public static final int SYNC_TYPE_REQUEST = 1;

    private String account;
    /**
     * Meant to hold SYNC_TYPE_UPLOAD (0) or SYNC_TYPE_REQUEST (1), though this class accepts any
     * int.
     */
    private int syncType;
    /**
     * The list is stored by reference, so later changes to it by the caller show in the body.
     */
    private List<Food> data;

    public HttpSyncFoodInventory() {
    }

    public HttpSyncFoodInventory(String account, int syncType, List<Food> data) {
        this.account = account;
        this.syncType = syncType;
        this.data = data;
    }

    public String getAccount() {
        return account;
    }

    public List<Food> getData() {
        return data;
    }

    public int getSyncType() {
        return syncType;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setData(List<Food> data) {
        this.data = data;
    }

    public void setSyncType(int syncType) {
        this.syncType = syncType;
    }
}
