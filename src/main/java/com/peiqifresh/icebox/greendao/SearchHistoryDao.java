/*
 * Stores NameTimeKey pairs in a two-column table whose text primary key is the name itself.
 * bindValues fills slot 1 with the name and slot 2 with the time, and both readEntity variants
 * read the same two columns from the given offset. Because the key is the name, SQLite's rowid
 * never becomes the entity key.
 */
package com.peiqifresh.icebox.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sysato.icebox.core.dao.NameTimeKey;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_HISTORY" of NameTimeKey records, keyed by name so that saving a name
 * again replaces its row; saveTime is the entity's time.
 */
public class SearchHistoryDao extends AbstractDao<NameTimeKey, String> {

    public static final String TABLENAME = "SEARCH_HISTORY";

    public static class Properties {
        /**
         * Ordinals 0 and 1 are the offsets readEntity adds to its base offset.
         */
        public final static Property name = new Property(0, String.class, "name", true, "NAME");
        public final static Property saveTime = new Property(1, long.class, "time", false, "TIME");
    }

    public SearchHistoryDao(DaoConfig config) {
        super(config);
    }

    public SearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // NAME is NOT NULL. bindValues leaves a null name unbound, so inserting such an entity
        // fails with a constraint error.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"SEARCH_HISTORY\" (" +
                "\"NAME\" TEXT PRIMARY KEY NOT NULL ," +
                "\"TIME\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, NameTimeKey entity) {
        // Clearing stops the previous entity's name from staying bound when this entity's name is
        // null.
        stmt.clearBindings();
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
        stmt.bindLong(2, entity.getTime());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, NameTimeKey entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset);
    }

    @Override
    public NameTimeKey readEntity(Cursor cursor, int offset) {
        // Builds the entity through its two-argument constructor rather than setters, passing name
        // then time in column order.
        return new NameTimeKey(cursor.getString(offset), cursor.getLong(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, NameTimeKey entity, int offset) {
        entity.setName(cursor.getString(offset));
        entity.setTime(cursor.getLong(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(NameTimeKey entity, long rowId) {
        // The rowId from the insert is ignored. The key is the name already on the entity, which
        // stays unchanged.
        return entity.getName();
    }

    @Override
    public String getKey(NameTimeKey entity) {
        return entity != null ? entity.getName() : null;
    }

    @Override
    public boolean hasKey(NameTimeKey entity) {
        // Throws on a null entity, whereas getKey returns null for it.
        return entity.getName() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
