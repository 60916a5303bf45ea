/*
 * A shopping-list entry that Gson maps to and from the server's field names and greenDAO persists.
 * Once greenDAO attaches a DaoSession through __setDaoSession, getFoodClassify loads the related
 * classify lazily, and delete and update write through the entity's own DAO; without a session all
 * three throw DaoException. The classify cache is keyed by foodClassifyId, so changing the id is
 * enough to make the next read reload.
 */
package com.sysato.icebox.core.bean;

import com.google.gson.annotations.SerializedName;
import com.peiqifresh.icebox.greendao.DaoSession;
import com.peiqifresh.icebox.greendao.FoodClassifyDao;
import com.peiqifresh.icebox.greendao.ShoppingListDetailDao;
import com.sysato.common.core.api.FieldAccess;

import org.greenrobot.greendao.DaoException;

/**
 * One item of a shopping list, exchanged with the server as JSON and stored by greenDAO with
 * createTime as its key. ownerAccount ties it to the ShoppingList of that account; foodClassifyId
 * is the key of its to-one FoodClassify. bought and stored are 0/1 flags.
 */
public class ShoppingListDetail {

    /**
     * Serialized under its own name; as the key, two items with the same createTime share one
     * database row.
     */
    private long createTime;
    @SerializedName(value = "goodName")
    private String foodName;
    @SerializedName(value = "goodCount")
    private int count;
    /**
     * hasBuy and hasStore are ints on the wire; isBought treats only 1 as bought, so any other
     * value reads as not bought.
     */
    @SerializedName(value = "hasBuy")
    private int bought;
    @SerializedName(value = "hasStore")
    private int stored;
    @SerializedName(value = "goodType")
    private long foodClassifyId;
    /**
     * The server's id of the item, kept apart from the local key createTime.
     */
    @SerializedName(value = "shoppingItemId")
    private long serverId;
    @SerializedName(value = "itemOwner")
    private String ownerAccount;

    /**
     * 该条目的选中状态
     */
    @FieldAccess(readable = false)
    private boolean checked;

    /**
     * Cached related classify, kept in step with foodClassify__resolvedKey by getFoodClassify.
     */
    @FieldAccess(readable = false)
    private FoodClassify foodClassify;
    /**
     * transient keeps Gson from writing these session fields; the resolved key stays null until
     * the first load.
     */
    private transient Long foodClassify__resolvedKey;
    private transient DaoSession daoSession;
    private transient ShoppingListDetailDao myDao;

    public ShoppingListDetail() {
    }

    public ShoppingListDetail(long createTime, String foodName, int count, int bought, int stored,
                              long foodClassifyId, long serverId, String ownerAccount) {
        this.createTime = createTime;
        this.foodName = foodName;
        this.count = count;
        this.bought = bought;
        this.stored = stored;
        this.foodClassifyId = foodClassifyId;
        this.serverId = serverId;
        this.ownerAccount = ownerAccount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getBought() {
        return bought;
    }

    public boolean isBought() {
        return bought == 1;
    }

    /**
     * Stores true as 1 and false as 0, while setStored takes the raw int.
     */
    public void setBought(boolean bought) {
        this.bought = bought ? 1 : 0;
    }

    public int getStored() {
        return stored;
    }

    public void setStored(int stored) {
        this.stored = stored;
    }

    public long getFoodClassifyId() {
        return foodClassifyId;
    }

    public void setFoodClassifyId(long foodClassifyId) {
        this.foodClassifyId = foodClassifyId;
    }

    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public String getOwnerAccount() {
        return ownerAccount;
    }

    public void setOwnerAccount(String ownerAccount) {
        this.ownerAccount = ownerAccount;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** To-one relationship, resolved on first access and again after foodClassifyId changes. */
    public FoodClassify getFoodClassify() {
        long __key = this.foodClassifyId;
        // Reloads when nothing was loaded yet or the id changed; e.g. after a load for 31002
        // followed by setFoodClassifyId(31001), the keys differ and the DAO is queried again.
        if (foodClassify__resolvedKey == null || !foodClassify__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FoodClassifyDao targetDao = daoSession.getFoodClassifyDao();
            // load returns null when no row has this key; the null is cached too, so no reload
            // happens until the id changes.
            FoodClassify foodClassifyNew = targetDao.load(__key);
            // The object and its key are written together under the entity's lock.
            synchronized (this) {
                foodClassify = foodClassifyNew;
                foodClassify__resolvedKey = __key;
            }
        }
        return foodClassify;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, after which delete and update throw.
        myDao = daoSession != null ? daoSession.getShoppingListDetailDao() : null;
    }

    /**
     * Delete the entity from the database; only possible for persisted entities (accessed from the database).
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Update the entity in the database; only possible for persisted entities (accessed from the database).
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    @Override
    public String toString() {
        // Leaves out checked and the related classify, so printing never triggers a lazy load.
        return "ShoppingListDetail{" +
               "createTime=" + createTime +
               ", foodName='" + foodName + '\'' +
               ", count=" + count +
               ", bought=" + bought +
               ", stored=" + stored +
               ", foodClassifyId=" + foodClassifyId +
               ", serverId=" + serverId +
               ", ownerAccount='" + ownerAccount + '\'' +
               '}';
    }
}
