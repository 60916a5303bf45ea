/*
 * Maps SearchHistory objects to the SEARCH_HISTORY table for greenDAO; the AbstractDao base calls
 * the binding and reading methods here whenever it writes or loads rows. Each row has a text NAME
 * primary key and an integer SAVE_TIME. The property ordinals 0 and 1 fix the column order, which
 * binding (parameters 1 and 2) and reading (cursor offset and offset + 1) both rely on.
 * createTable and dropTable are static, so schema setup can run them without a DAO instance.
 */
package com.peiqifresh.mall.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sysato.mall.core.search.SearchHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_HISTORY", keyed by name so that searching a text again replaces its row.
 */
public class SearchHistoryDao extends AbstractDao<SearchHistory, String> {

    public static final String TABLENAME = "SEARCH_HISTORY";

    public static class Properties {
        /**
         * The true flag makes name the primary key, so the DAO looks rows up by this text rather
         * than by a row id.
         */
        public final static Property name = new Property(0, String.class, "name", true, "NAME");
        public final static Property saveTime = new Property(1, long.class, "saveTime", false, "SAVE_TIME");
    }

    public SearchHistoryDao(DaoConfig config) {
        super(config);
    }

    public SearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"SEARCH_HISTORY\" (" +
                "\"NAME\" TEXT PRIMARY KEY NOT NULL ," +
                "\"SAVE_TIME\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, SearchHistory entity) {
        // Statements are reused between entities, so old values are cleared first.
        stmt.clearBindings();
        String name = entity.getName();
        // A null name leaves parameter 1 as NULL, which the NOT NULL primary key rejects, so
        // entities need a name before they are stored.
        if (name != null) {
            stmt.bindString(1, name);
        }
        stmt.bindLong(2, entity.getSaveTime());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SearchHistory entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset);
    }

    @Override
    public SearchHistory readEntity(Cursor cursor, int offset) {
        // Column order must match the properties: NAME at offset, SAVE_TIME at offset + 1.
        return new SearchHistory(cursor.getString(offset), cursor.getLong(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, SearchHistory entity, int offset) {
        entity.setName(cursor.getString(offset));
        entity.setSaveTime(cursor.getLong(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(SearchHistory entity, long rowId) {
        // The key is the name text, so the SQLite row id from the insert is not used.
        return entity.getName();
    }

    @Override
    public String getKey(SearchHistory entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getName() : null;
    }

    @Override
    public boolean hasKey(SearchHistory entity) {
        return entity.getName() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
