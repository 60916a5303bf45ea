/*
 * Maps MallBean entities to a table whose single integer id column is also SQLite's rowid. An
 * entity saved with a null id leaves its slot unbound, so SQLite assigns the next rowid, and
 * updateKeyAfterInsert writes that value back into the entity.
 */
package com.peiqifresh.mall.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sysato.mall.core.bean.MallBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MALL_BEAN", keyed by id (column _id).
 */
public class MallBeanDao extends AbstractDao<MallBean, Long> {

    public static final String TABLENAME = "MALL_BEAN";

    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
    }

    public MallBeanDao(DaoConfig config) {
        super(config);
    }

    public MallBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With only _id as a column, a row holds nothing besides its key.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"MALL_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MALL_BEAN\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, MallBean entity) {
        // Clearing makes a null id insert NULL, letting SQLite choose the id instead of reusing
        // the previous entity's binding.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MallBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL column, since getLong would report 0 and hide the missing key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public MallBean readEntity(Cursor cursor, int offset) {
        MallBean entity = new MallBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MallBean entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
    }

    @Override
    protected final Long updateKeyAfterInsert(MallBean entity, long rowId) {
        // Writes the assigned rowid into the entity. For example, saving a new bean into a table
        // whose largest id is 41 usually gives it id 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MallBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(MallBean entity) {
        // A null id means the entity is not yet stored under a key. A null entity throws here,
        // unlike in getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
