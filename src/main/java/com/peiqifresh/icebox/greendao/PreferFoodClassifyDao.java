/*
 * Maps PreferFoodClassify entities to rows of a three-column SQLite table through greenDAO.
 * bindValues writes an entity's id, time and sort into statement slots 1 to 3, and readEntity
 * reads them back from a cursor starting at a given column offset. Positions, not names, link the
 * two sides, so both must keep the column order of createTable. Each entity loaded or saved
 * through this DAO receives the DaoSession held since construction, so it can reach other DAOs.
 */
package com.peiqifresh.icebox.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sysato.icebox.core.dao.PreferFoodClassify;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PREFER_FOOD_CLASSIFY". The key id is the classify id (to-one FoodClassify);
 * updateTime is the entity's time and frequency its sort.
 */
public class PreferFoodClassifyDao extends AbstractDao<PreferFoodClassify, Long> {

    public static final String TABLENAME = "PREFER_FOOD_CLASSIFY";

    public static class Properties {
        /**
         * Ordinals 0 to 2 are the column offsets readEntity adds to its base offset. They are one
         * less than the bind slots used in bindValues.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property updateTime = new Property(1, long.class, "time", false, "TIME");
        public final static Property frequency = new Property(2, int.class, "sort", false, "SORT");
    }

    /**
     * This is null when the one-argument constructor is used, and attachEntity then hands null to
     * each entity.
     */
    private DaoSession daoSession;

    public PreferFoodClassifyDao(DaoConfig config) {
        super(config);
    }

    public PreferFoodClassifyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // _id is INTEGER PRIMARY KEY, so SQLite makes it the rowid alias and fills it in itself
        // when NULL is inserted.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"PREFER_FOOD_CLASSIFY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"TIME\" INTEGER NOT NULL ," +
                "\"SORT\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PREFER_FOOD_CLASSIFY\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, PreferFoodClassify entity) {
        // Statements are reused, so the slots must be cleared first. Without this, a null id would
        // keep the value bound for the previous entity instead of inserting NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
        stmt.bindLong(3, entity.getSort());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, PreferFoodClassify entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void attachEntity(PreferFoodClassify entity) {
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column yields null rather than the 0 that getLong would give, so a missing
        // key stays distinct from id 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public PreferFoodClassify readEntity(Cursor cursor, int offset) {
        PreferFoodClassify entity = new PreferFoodClassify();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PreferFoodClassify entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setTime(cursor.getLong(offset + 1));
        entity.setSort(cursor.getInt(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(PreferFoodClassify entity, long rowId) {
        // Copies the rowid SQLite assigned back into the entity. For example, inserting with a
        // null id into an empty table gives rowId 1, and the entity's id becomes 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PreferFoodClassify entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(PreferFoodClassify entity) {
        // This is false for an entity whose id is still null. Unlike getKey, a null entity is not
        // handled here and throws.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
