/*
 * Stores FoodClassify rows in FOOD_CLASSIFY: id as _id, name, shelf life, grade, parent and server
 * ids, an original flag and the account id. bindValues writes parameters 1 to 8, and readEntity
 * reads offsets 0 to 7 in the same order. A column change must therefore be made in Properties,
 * createTable and both methods together. A null id lets SQLite choose the row id, which
 * updateKeyAfterInsert copies back. Unlike FoodDao, this DAO does not keep the session or attach
 * it to entities.
 */
package com.peiqifresh.icebox.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sysato.icebox.core.bean.FoodClassify;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FOOD_CLASSIFY", keyed by id (column _id). parent, checked and iconPath are not
 * stored.
 */
public class FoodClassifyDao extends AbstractDao<FoodClassify, Long> {

    public static final String TABLENAME = "FOOD_CLASSIFY";

    /**
     * Each ordinal equals the cursor offset used in readEntity. Primitive types map to NOT NULL
     * columns, and Long and String map to nullable ones.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
        public final static Property shelfLife = new Property(2, int.class, "shelfLife", false, "SHELF_LIFE");
        public final static Property grade = new Property(3, int.class, "grade", false, "GRADE");
        /**
         * PARENT_ID is a plain NOT NULL integer with no foreign-key constraint in the schema, so
         * the database never checks that the parent row exists.
         */
        public final static Property parentId = new Property(4, long.class, "parentId", false, "PARENT_ID");
        public final static Property serverId = new Property(5, long.class, "serverId", false, "SERVER_ID");
        public final static Property original = new Property(6, boolean.class, "original", false, "ORIGINAL");
        public final static Property accountId = new Property(7, String.class, "accountId", false, "ACCOUNT_ID");
    }

    public FoodClassifyDao(DaoConfig config) {
        super(config);
    }

    public FoodClassifyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // _id INTEGER PRIMARY KEY becomes an alias for SQLite's rowid, which is why
        // updateKeyAfterInsert can copy rowId straight into id.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"FOOD_CLASSIFY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"NAME\" TEXT," +
                "\"SHELF_LIFE\" INTEGER NOT NULL ," +
                "\"GRADE\" INTEGER NOT NULL ," +
                "\"PARENT_ID\" INTEGER NOT NULL ," +
                "\"SERVER_ID\" INTEGER NOT NULL ," +
                "\"ORIGINAL\" INTEGER NOT NULL ," +
                "\"ACCOUNT_ID\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOOD_CLASSIFY\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, FoodClassify entity) {
        // Clearing first makes NAME and ACCOUNT_ID NULL when the entity's strings are null,
        // instead of keeping values bound for a previous entity.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getShelfLife());
        stmt.bindLong(4, entity.getGrade());
        stmt.bindLong(5, entity.getParentId());
        stmt.bindLong(6, entity.getServerId());
        // The getter is getOriginal. The flag is stored as 1 or 0 because SQLite has no boolean
        // type.
        stmt.bindLong(7, entity.getOriginal() ? 1L : 0L);
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(8, accountId);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, FoodClassify entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public FoodClassify readEntity(Cursor cursor, int offset) {
        FoodClassify entity = new FoodClassify();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FoodClassify entity, int offset) {
        // A NULL _id is read as null so that hasKey reports the row as unkeyed. The other numeric
        // columns are NOT NULL and are read directly.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setName(cursor.getString(offset + 1));
        entity.setShelfLife(cursor.getInt(offset + 2));
        entity.setGrade(cursor.getInt(offset + 3));
        entity.setParentId(cursor.getLong(offset + 4));
        entity.setServerId(cursor.getLong(offset + 5));
        // Any nonzero stored value, not only 1, reads back as true.
        entity.setOriginal(cursor.getShort(offset + 6) != 0);
        entity.setAccountId(cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(FoodClassify entity, long rowId) {
        // Copying the rowid back lets the entity be updated or deleted by key right after the
        // insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FoodClassify entity) {
        // This tolerates a null entity by returning null.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(FoodClassify entity) {
        // This dereferences entity, so unlike getKey a null entity throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
