/*
 * Stores ExpiredFood rows in EXPIRED_FOOD, each holding a key, a time and an expired flag.
 * bindValues and readEntity share the column order _id, TIME, EXPIRED. After an insert, the new
 * row id is written back into the entity. attachEntity gives each entity the owning DaoSession so
 * the entity can use that session later.
 */
package com.peiqifresh.icebox.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sysato.icebox.core.dao.ExpiredFood;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EXPIRED_FOOD". The key id is the food's primary key (to-one Food); insertTime is
 * the entity's time.
 */
public class ExpiredFoodDao extends AbstractDao<ExpiredFood, Long> {

    public static final String TABLENAME = "EXPIRED_FOOD";

    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The Java property name is time while the constant is called insertTime. Queries must use
         * this constant, and the column is TIME.
         */
        public final static Property insertTime = new Property(1, long.class, "time", false, "TIME");
        public final static Property expired = new Property(2, boolean.class, "expired", false, "EXPIRED");
    }

    /**
     * This stays null when the config-only constructor is used, and attachEntity then passes null
     * to entities.
     */
    private DaoSession daoSession;

    public ExpiredFoodDao(DaoConfig config) {
        super(config);
    }

    public ExpiredFoodDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"EXPIRED_FOOD\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"TIME\" INTEGER NOT NULL ," +
                "\"EXPIRED\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXPIRED_FOOD\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, ExpiredFood entity) {
        // Clearing prevents an id bound for an earlier entity from carrying over when this
        // entity's id is null.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id NULL. Because _id is INTEGER PRIMARY KEY, SQLite then assigns the
        // next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
        // SQLite has no boolean type, so the flag is stored as 1 or 0 and readEntity turns any
        // nonzero value back into true.
        stmt.bindLong(3, entity.isExpired() ? 1L : 0L);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ExpiredFood entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void attachEntity(ExpiredFood entity) {
        // The base class step runs first, then the session is set on the entity so its to-one Food
        // can be resolved.
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives null, not 0, so an unsaved row is not mistaken for key 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ExpiredFood readEntity(Cursor cursor, int offset) {
        ExpiredFood entity = new ExpiredFood();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ExpiredFood entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setTime(cursor.getLong(offset + 1));
        entity.setExpired(cursor.getShort(offset + 2) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(ExpiredFood entity, long rowId) {
        // rowId is the SQLite rowid of the insert, which equals _id because _id is INTEGER PRIMARY
        // KEY. Inserting with id null and getting rowId 7 makes the entity's id 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ExpiredFood entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ExpiredFood entity) {
        // Unlike getKey, this dereferences entity, so a null entity throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
