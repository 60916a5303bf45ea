package com.sysato.icebox.core.dao;

import com.peiqifresh.icebox.greendao.DaoSession;
import com.peiqifresh.icebox.greendao.PreferFoodClassifyDao;
import com.sysato.icebox.core.bean.FoodClassify;

import org.greenrobot.greendao.DaoException;

/**
 * Preferred classify stored through greenDAO; its id is the id of the referenced classify, with
 * time and sort kept alongside.
 */
public class PreferFoodClassify {
    private Long id;
    private long time;
    private FoodClassify classify;
    private int sort;

    public Long getId() {
        return this.id;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /** Key of the classify that is currently resolved. */
    private transient Long classifyKey;

    /** called by internal mechanisms, do not call yourself. */
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPreferFoodClassifyDao() : null;
    }

    /**
     * Copies the classify id into id and marks it resolved, so getClassify skips the load; a null
     * classify clears the id.
     */
    public void setClassify(FoodClassify classify) {
        synchronized (this) {
            this.classify = classify;
            id = classify == null ? null : classify.getId();
            classifyKey = id;
        }
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-one relationship, resolved on first access. */
    public FoodClassify getClassify() {
        // Reloads through the session only when id no longer matches the last resolved key, for
        // example after setId. It throws when detached only in that case.
        Long __key = this.id;
        if (classifyKey == null || !classifyKey.equals(__key)) {
            DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FoodClassify classifyNew = daoSession.getFoodClassifyDao().load(__key);
            synchronized (this) {
                classify = classifyNew;
                classifyKey = __key;
            }
        }
        return classify;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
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

    public long getTime() {
        return time;
    }

    public int getSort() {
        return sort;
    }

    public PreferFoodClassify(Long id, long time, int sort) {
        this.id = id;
        this.time = time;
        this.sort = sort;
    }

    public PreferFoodClassify() {
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient PreferFoodClassifyDao myDao;
}
