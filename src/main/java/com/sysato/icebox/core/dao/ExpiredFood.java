/*
 * Holds a time and expired and notified flags tied to one Food, stored through a greenDAO session
 * and passed between Android components as a Parcel. Its id doubles as the key of the related
 * Food: setFood copies the food's primary key into id, and getFood reloads the food from the
 * session whenever the cached foodKey no longer matches id. The delete, refresh and update calls
 * work only after setDaoSession has attached a non-null session; until then they throw
 * DaoException.
 */
package com.sysato.icebox.core.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.peiqifresh.icebox.greendao.DaoSession;
import com.peiqifresh.icebox.greendao.ExpiredFoodDao;
import com.sysato.icebox.core.bean.Food;

import org.greenrobot.greendao.DaoException;

public class ExpiredFood implements Parcelable {
    private Long id;

    private Food food;
    private long time;
    private boolean expired;

    private boolean notified;

    /**
     * Reads fields in exactly the order writeToParcel writes them: presence byte and id, food,
     * time, expired, notified. foodKey is taken from the unparceled food, so getFood returns it
     * without a lookup while its key equals id; if no food was carried, foodKey stays null and
     * getFood throws unless a session is attached first.
     */
    protected ExpiredFood(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        food = in.readParcelable(Food.class.getClassLoader());
        foodKey = food == null ? null : food.getPrimaryKey();
        time = in.readLong();
        expired = in.readByte() != 0;
        notified = in.readByte() != 0;
    }

    /**
     * Rebuilds single instances and arrays for the Android Parcelable mechanism.
     */
    public static final Creator<ExpiredFood> CREATOR = new Creator<ExpiredFood>() {
        @Override
        public ExpiredFood createFromParcel(Parcel in) {
            return new ExpiredFood(in);
        }

        @Override
        public ExpiredFood[] newArray(int size) {
            return new ExpiredFood[size];
        }
    };

    /** Key of the food that is currently resolved. */
    private transient Long foodKey;

    public Long getId() {
        return this.id;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Leaves notified false and food unloaded; getFood resolves the food later from id.
     */
    public ExpiredFood(Long id, long time, boolean expired) {
        this.id = id;
        this.time = time;
        this.expired = expired;
    }

    public ExpiredFood() {
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, so delete, refresh, update and any uncached getFood
        // then throw DaoException.
        myDao = daoSession != null ? daoSession.getExpiredFoodDao() : null;
    }

    /**
     * Also overwrites id with the food's primary key and marks that key as resolved, so a null
     * food clears id too. Example: a food with key 7 gives id 7 and foodKey 7, and getFood returns
     * it without a load.
     */
    public void setFood(Food food) {
        synchronized (this) {
            this.food = food;
            id = food == null ? null : food.getPrimaryKey();
            foodKey = id;
        }
    }

    /**
     * Setting id to a value other than foodKey makes the next getFood reload the food for the new
     * id.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public long getTime() {
        return time;
    }

    public void setNotified(boolean notified) {
        this.notified = notified;
    }

    /** To-one relationship, resolved on first access. */
    public Food getFood() {
        Long __key = this.id;
        // A cache hit needs foodKey equal to the current id, and a null foodKey always forces a
        // load. Example: setFood with key 7 and then setId(9) makes getFood load food 9.
        if (foodKey == null || !foodKey.equals(__key)) {
            DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; only the assignment of food and its key is
            // synchronized, which keeps the pair consistent.
            Food foodNew = daoSession.getFoodDao().load(__key);
            synchronized (this) {
                food = foodNew;
                foodKey = __key;
            }
        }
        return food;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isNotified() {
        return notified;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence byte precedes id because writeLong cannot carry a null Long.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        // The whole food is written, not just its key, so the receiver gets it without a database
        // lookup.
        dest.writeParcelable(food, flags);
        dest.writeLong(time);
        dest.writeByte((byte) (expired ? 1 : 0));
        dest.writeByte((byte) (notified ? 1 : 0));
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ExpiredFoodDao myDao;
}
