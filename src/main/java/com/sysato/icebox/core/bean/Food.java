/*
 * Models a food item that moves between Android components as a Parcelable, is read from JSON
 * through Gson and is stored through greenDAO. Its id doubles as the key of its FoodClassify,
 * which getFoodClassify loads lazily through the attached DaoSession and caches against the id it
 * was loaded for. convert2Food builds a fresh Food from a category. delete, refresh, update and
 * any lazy load need __setDaoSession to have supplied a non-null session, and otherwise throw
 * DaoException.
 */
package com.sysato.icebox.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.peiqifresh.icebox.greendao.DaoSession;
import com.peiqifresh.icebox.greendao.FoodClassifyDao;
import com.peiqifresh.icebox.greendao.FoodDao;
import com.sysato.common.core.api.FieldAccess;

import org.greenrobot.greendao.DaoException;

public class Food implements Parcelable {

    /**
     * Gson fills id, serverId, name and shelfLife from the JSON keys goodType, goodId, goodName
     * and validPeriod; the other non-transient fields use their own names.
     */
    @SerializedName(value = "goodType")
    private long id;

    @SerializedName(value = "goodId")
    private long   serverId;
    @SerializedName(value = "goodName")
    private String name;
    private String classifyDesc;
    @SerializedName(value = "validPeriod")
    private int    shelfLife;

    @FieldAccess(readable = false)
    private int grade;
    @FieldAccess(readable = false)
    private long parentId;
    private long createTime;
    @FieldAccess(readable = false)
    private String  iconPath;
    /**
     * Boxed so it can be null, which the parcel round trip keeps through writeValue and readValue.
     */
    @FieldAccess(readable = false)
    private Long    primaryKey;

    /**
     * 该条目的选中状态
     */
    @FieldAccess(readable = false)
    private boolean checked;

    @FieldAccess(readable = false)
    private FoodClassify foodClassify;
    @FieldAccess(readable = false)
    private int            remainShelflife;

    @FieldAccess(readable = false)
    private FoodClassify   parent;
    /**
     * Holds the id for which foodClassify was last loaded or set; getFoodClassify reloads whenever
     * this differs from id. Being transient, it and the two session fields are skipped by Gson and
     * Java serialization.
     */
    private transient Long foodClassify__resolvedKey;
    private transient DaoSession daoSession;
    private transient FoodDao myDao;

    public Food() { }

    /**
     * Sets the persisted columns only; checked, parent, foodClassify and remainShelflife keep
     * their defaults, and no session is attached.
     */
    public Food(long id, long serverId, String name, String classifyDesc, int shelfLife,
                int grade, long parentId, long createTime, String iconPath, Long primaryKey) {
        this.id = id;
        this.serverId = serverId;
        this.name = name;
        this.classifyDesc = classifyDesc;
        this.shelfLife = shelfLife;
        this.grade = grade;
        this.parentId = parentId;
        this.createTime = createTime;
        this.iconPath = iconPath;
        this.primaryKey = primaryKey;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later read. The session and resolved key are not carried, so a Food
     * rebuilt here is detached until a session is set again.
     */
    protected Food(Parcel in) {
        id = in.readLong();
        serverId = in.readLong();
        name = in.readString();
        classifyDesc = in.readString();
        shelfLife = in.readInt();
        grade = in.readInt();
        parent = in.readParcelable(FoodClassify.class.getClassLoader());
        parentId = in.readLong();
        // writeValue stores createTime boxed with a type tag, so it has to come back through
        // readValue and be unboxed.
        createTime = (Long) in.readValue(Long.class.getClassLoader());
        checked = in.readByte() != 0;
        iconPath = in.readString();
        foodClassify = in.readParcelable(FoodClassify.class.getClassLoader());
        remainShelflife = in.readInt();
        primaryKey = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Returns null for null input. Copies id, name, shelf life, grade, icon and parent object,
     * stamps createTime with the current time and starts remainShelflife at the full shelf life;
     * serverId, classifyDesc, parentId and primaryKey keep their defaults. The category's id must
     * be non-null, since it is unboxed into the primitive id.
     */
    public static Food convert2Food(FoodClassify data) {
        if (data == null) {
            return null;
        }
        Food food = new Food();
        food.setId(data.getId());
        food.setName(data.getName());
        food.setShelfLife(data.getShelfLife());
        food.setGrade(data.getGrade());
        food.setCreateTime(System.currentTimeMillis());
        food.setIconPath(data.getIconPath());
        food.setParent(data.getParent());
        food.setRemainShelflife(data.getShelfLife());
        return food;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(serverId);
        dest.writeString(name);
        dest.writeString(classifyDesc);
        dest.writeInt(shelfLife);
        dest.writeInt(grade);
        // Nested Parcelables are written in full, so the parent's own fields and its ancestors
        // travel too; writeParcelable accepts null.
        dest.writeParcelable(parent, flags);
        dest.writeLong(parentId);
        dest.writeValue(createTime);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeString(iconPath);
        dest.writeParcelable(foodClassify, flags);
        dest.writeInt(remainShelflife);
        dest.writeValue(primaryKey);
    }

    public static final Creator<Food> CREATOR = new Creator<Food>() {
        @Override
        public Food createFromParcel(Parcel in) {
            return new Food(in);
        }

        @Override
        public Food[] newArray(int size) {
            return new Food[size];
        }
    };

    public static Parcelable.Creator<Food> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean getChecked() {
        return this.checked;
    }

    public String getClassifyDesc() {
        return this.classifyDesc;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public int getGrade() {
        return this.grade;
    }

    public String getIconPath() {
        return this.iconPath;
    }

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public FoodClassify getParent() {
        return parent;
    }

    public long getParentId() {
        return this.parentId;
    }

    public Long getPrimaryKey() {
        return this.primaryKey;
    }

    public int getRemainShelflife() {
        return this.remainShelflife;
    }

    public long getServerId() {
        return this.serverId;
    }

    public int getShelfLife() {
        return this.shelfLife;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setClassifyDesc(String classifyDesc) {
        this.classifyDesc = classifyDesc;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent(FoodClassify parent) {
        this.parent = parent;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setPrimaryKey(Long primaryKey) {
        this.primaryKey = primaryKey;
    }

    public void setRemainShelflife(int remainShelflife) {
        this.remainShelflife = remainShelflife;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public void setShelfLife(int shelfLife) {
        this.shelfLife = shelfLife;
    }

    @Override
    public String toString() {
        return "Food{" +
               "id=" + id +
               ", serverId=" + serverId +
               ", name='" + name + '\'' +
               ", shelfLife=" + shelfLife +
               ", parentId=" + parentId +
               ", createTime=" + createTime +
               ", remainShelflife=" + remainShelflife +
               ", primaryKey=" + primaryKey +
               '}';
    }

    /** To-one relationship, resolved on first access. */
    public FoodClassify getFoodClassify() {
        // Queries only when nothing is resolved yet or id has changed since; for example, after a
        // load for id 3 and then setId(5), the next call loads key 5, while repeated calls with id
        // 3 return the cached object even if the session is gone. Whatever load returns is cached
        // until id changes.
        long __key = this.id;
        if (foodClassify__resolvedKey == null || !foodClassify__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FoodClassifyDao targetDao = daoSession.getFoodClassifyDao();
            FoodClassify foodClassifyNew = targetDao.load(__key);
            // The query runs outside the lock; the result and its key are then stored together
            // under the object's lock.
            synchronized (this) {
                foodClassify = foodClassifyNew;
                foodClassify__resolvedKey = __key;
            }
        }
        return foodClassify;
    }

    /**
     * Rejects null, then under the lock caches the category, rewrites id from the category's id
     * and marks that id resolved, so the next getFoodClassify returns it without a query. The
     * category's id must be non-null because it is unboxed into id.
     */
    public void setFoodClassify(FoodClassify foodClassify) {
        if (foodClassify == null) {
            throw new DaoException("To-one property 'id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.foodClassify = foodClassify;
            id = foodClassify.getId();
            foodClassify__resolvedKey = id;
        }
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Also caches this entity's own FoodDao; passing null detaches the entity, after which
        // delete, refresh, update and any needed lazy load throw DaoException.
        myDao = daoSession != null ? daoSession.getFoodDao() : null;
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
