/*
 * Persists Food rows in FOOD, where the key column is PRIMARY_KEY rather than _id. Writes bind ten
 * parameters in Properties order, and reads restore them from cursor offsets 0 to 9. An insert
 * copies the new row id into primaryKey. attachEntity gives each attached Food this DAO's
 * DaoSession so the Food can load its classify through that session. The key and three text
 * columns may be NULL; every other column is NOT NULL and always bound.
 */
package com.peiqifresh.icebox.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sysato.icebox.core.bean.Food;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FOOD". Key is primaryKey; id holds the classify id and resolves Food's to-one
 * FoodClassify.
 */
public class FoodDao extends AbstractDao<Food, Long> {

    public static final String TABLENAME = "FOOD";

    public static class Properties {
        /**
         * This is the only nullable numeric property. It stays null until the row is inserted or
         * the key is set by hand.
         */
        public final static Property primaryKey = new Property(0, Long.class, "primaryKey", true, "PRIMARY_KEY");
        /**
         * The fourth argument is false, so ID is an ordinary NOT NULL column. Several Food rows
         * may therefore share one ID value.
         */
        public final static Property id = new Property(1, long.class, "id", false, "ID");
        public final static Property serverId = new Property(2, long.class, "serverId", false, "SERVER_ID");
        public final static Property name = new Property(3, String.class, "name", false, "NAME");
        public final static Property classifyDesc = new Property(4, String.class, "classifyDesc", false, "CLASSIFY_DESC");
        public final static Property shelfLife = new Property(5, int.class, "shelfLife", false, "SHELF_LIFE");
        public final static Property grade = new Property(6, int.class, "grade", false, "GRADE");
        public final static Property parentId = new Property(7, long.class, "parentId", false, "PARENT_ID");
        public final static Property createTime = new Property(8, long.class, "createTime", false, "CREATE_TIME");
        public final static Property iconPath = new Property(9, String.class, "iconPath", false, "ICON_PATH");
    }

    /**
     * This stays null when the config-only constructor is used, so attached entities then get a
     * null session.
     */
    private DaoSession daoSession;

    public FoodDao(DaoConfig config) {
        super(config);
    }

    public FoodDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With AUTOINCREMENT, SQLite never reuses the key of a deleted row. If the largest key 5
        // is deleted, the next insert gets 6, not 5.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"FOOD\" (" +
                "\"PRIMARY_KEY\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"ID\" INTEGER NOT NULL ," +
                "\"SERVER_ID\" INTEGER NOT NULL ," +
                "\"NAME\" TEXT," +
                "\"CLASSIFY_DESC\" TEXT," +
                "\"SHELF_LIFE\" INTEGER NOT NULL ," +
                "\"GRADE\" INTEGER NOT NULL ," +
                "\"PARENT_ID\" INTEGER NOT NULL ," +
                "\"CREATE_TIME\" INTEGER NOT NULL ," +
                "\"ICON_PATH\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOOD\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, Food entity) {
        stmt.clearBindings();
        // A null primaryKey leaves parameter 1 NULL after clearBindings, so SQLite assigns the
        // next key.
        Long primaryKey = entity.getPrimaryKey();
        if (primaryKey != null) {
            stmt.bindLong(1, primaryKey);
        }
        // ID, SERVER_ID and the other primitives are always bound, which the NOT NULL columns
        // require.
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getServerId());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        String classifyDesc = entity.getClassifyDesc();
        if (classifyDesc != null) {
            stmt.bindString(5, classifyDesc);
        }
        stmt.bindLong(6, entity.getShelfLife());
        stmt.bindLong(7, entity.getGrade());
        stmt.bindLong(8, entity.getParentId());
        stmt.bindLong(9, entity.getCreateTime());
        // ICON_PATH is the last column, bound at parameter 10, matching ordinal 9.
        String iconPath = entity.getIconPath();
        if (iconPath != null) {
            stmt.bindString(10, iconPath);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Food entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void attachEntity(Food entity) {
        super.attachEntity(entity);
        // The base class step runs first, then this DAO's session is handed to the entity.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is checked for NULL, because all other numeric columns are NOT NULL.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Food readEntity(Cursor cursor, int offset) {
        Food entity = new Food();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Food entity, int offset) {
        entity.setPrimaryKey(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setId(cursor.getLong(offset + 1));
        entity.setServerId(cursor.getLong(offset + 2));
        entity.setName(cursor.getString(offset + 3));
        entity.setClassifyDesc(cursor.getString(offset + 4));
        entity.setShelfLife(cursor.getInt(offset + 5));
        entity.setGrade(cursor.getInt(offset + 6));
        entity.setParentId(cursor.getLong(offset + 7));
        // CREATE_TIME is read as a full long, so values beyond the int range survive the round
        // trip.
        entity.setCreateTime(cursor.getLong(offset + 8));
        entity.setIconPath(cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(Food entity, long rowId) {
        // The rowid equals PRIMARY_KEY because the column is INTEGER PRIMARY KEY. An insert
        // returning 12 sets primaryKey to 12.
        entity.setPrimaryKey(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Food entity) {
        // The key comes from primaryKey, not from id, which is a plain column.
        return entity != null ? entity.getPrimaryKey() : null;
    }

    @Override
    public boolean hasKey(Food entity) {
        // This dereferences entity, so a null entity throws NullPointerException.
        return entity.getPrimaryKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
