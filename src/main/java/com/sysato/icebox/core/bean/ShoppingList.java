/*
 * Models one account's shopping list: owner profile fields read from the JSON keys accountName,
 * nickname, avatar and shopDesc, with its items under shopItems. The items form a to-many relation
 * that getDetailList queries by account through the attached DaoSession whenever it finds the list
 * null, which happens at first use and after resetDetailList. inflateDetailMap then groups the
 * items by the calendar day of their creation time. Any such load, delete, refresh and update
 * throw DaoException unless __setDaoSession has supplied a non-null session.
 */
package com.sysato.icebox.core.bean;

import com.google.gson.annotations.SerializedName;
import com.peiqifresh.icebox.greendao.DaoSession;
import com.peiqifresh.icebox.greendao.ShoppingListDao;
import com.peiqifresh.icebox.greendao.ShoppingListDetailDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.greendao.DaoException;

public class ShoppingList {

    //账号的名称
    @SerializedName(value = "accountName")
    private String account;

    //昵称
    @SerializedName(value = "nickname")
    private String name;
    @SerializedName(value = "avatar")
    private String avatarUrl;

    //性别
    private int sex;
    @SerializedName(value = "shopDesc")
    private String note;

    @SerializedName(value = "shopItems")
    private List<ShoppingListDetail> detailList;

    /**
     * Starts null and is filled only by inflateDetailMap or setDetailMap.
     */
    private LinkedHashMap<String, List<ShoppingListDetail>> detailMap;
    private transient DaoSession daoSession;
    private transient ShoppingListDao myDao;

    public ShoppingList() { }

    public ShoppingList(String account, String name, String avatarUrl, int sex, String note) {
        this.account = account;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.sex = sex;
        this.note = note;
    }


    /**
     * A non-null detailList passed here is returned by getDetailList without any query.
     */
    public ShoppingList(String account, String avatarUrl, List<ShoppingListDetail> detailList) {
        this.account = account;
        this.avatarUrl = avatarUrl;
        this.detailList = detailList;
    }

    public String getAccount() {
        return account;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     */
    public List<ShoppingListDetail> getDetailList() {
        // A list already present, whether from Gson, a constructor or setDetailList, is returned
        // as is, even while detached.
        if (detailList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ShoppingListDetailDao targetDao = daoSession.getShoppingListDetailDao();
            // The query, keyed on account, runs outside the lock.
            List<ShoppingListDetail> detailListNew = targetDao
                    ._queryShoppingList_DetailList(account);
            synchronized (this) {
                // Checked again under the lock, so a list stored by another thread meanwhile wins
                // and this result is dropped.
                if (detailList == null) {
                    detailList = detailListNew;
                }
            }
        }
        return detailList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetDetailList() {
        detailList = null;
    }

    public LinkedHashMap<String, List<ShoppingListDetail>> getDetailMap() {
        return detailMap;
    }


    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public int getSex() {
        return sex;
    }

    /**
     * 拆分成以时间为类别展示的 MAP
     */
    public ShoppingList inflateDetailMap() {
        // The existing map is cleared and reused, so a caller already holding it from getDetailMap
        // sees the new grouping.
        if (detailMap == null) {
            detailMap = new LinkedHashMap<>();
        } else {
            detailMap.clear();
        }
        // Keys use the default time zone, so two items an hour apart on either side of local
        // midnight land under different keys.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        String          dateTag;
        // Goes through getDetailList, so a detached entity with no list loaded throws here; items
        // keep list order within a day, and days appear in the order first met.
        for (ShoppingListDetail shoppingItem : getDetailList()) {
            dateTag = simpleDateFormat.format(new Date(shoppingItem.getCreateTime()));
            if (detailMap.containsKey(dateTag)) {
                detailMap.get(dateTag).add(shoppingItem);
            } else {
                List<ShoppingListDetail> itemList = new ArrayList<>();
                itemList.add(shoppingItem);
                detailMap.put(dateTag, itemList);
            }
        }
        // Returns this so the call can be chained.
        return this;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Setting null makes the next getDetailList query again, like resetDetailList but without the
     * lock.
     */
    public void setDetailList(List<ShoppingListDetail> detailList) {
        this.detailList = detailList;
    }

    public void setDetailMap(LinkedHashMap<String, List<ShoppingListDetail>> detailMap) {
        this.detailMap = detailMap;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    @Override
    public String toString() {
        return "ShoppingList{" +
               "detailList=" + detailList +
               ", detailMap=" + detailMap +
               '}';
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Also caches the ShoppingListDao; passing null detaches the entity, so delete, refresh,
        // update and loading a null list throw DaoException.
        myDao = daoSession != null ? daoSession.getShoppingListDao() : null;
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
     * Refresh the entity from the database; only possible for persisted entities (accessed from the database).
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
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
}
