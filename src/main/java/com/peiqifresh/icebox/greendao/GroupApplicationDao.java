/*
 * Persists GroupApplication rows in GROUP_APPLICATION: id, account name, nickname, avatar, apply
 * time, group code and dispose result. Binding and reading follow the same seven-column order. The
 * id and four text columns may be NULL, while APPLY_TIME and DISPOSE_RESULT are NOT NULL and
 * always bound. The constructor passes the session only to the base class, so this DAO attaches no
 * session to entities. After an insert, the SQLite row id becomes the entity's id.
 */
package com.peiqifresh.icebox.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sysato.icebox.core.bean.GroupApplication;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GROUP_APPLICATION", keyed by id (column _id). checked is not stored.
 */
public class GroupApplicationDao extends AbstractDao<GroupApplication, Long> {

    public static final String TABLENAME = "GROUP_APPLICATION";

    /**
     * Ordinal n is bound at parameter n + 1 and read at offset + n. Only id is marked as the key.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property accountName = new Property(1, String.class, "accountName", false, "ACCOUNT_NAME");
        public final static Property nickname = new Property(2, String.class, "nickname", false, "NICKNAME");
        public final static Property avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        public final static Property applyTime = new Property(4, long.class, "applyTime", false, "APPLY_TIME");
        public final static Property groupCode = new Property(5, String.class, "groupCode", false, "GROUP_CODE");
        public final static Property disposeResult = new Property(6, int.class, "disposeResult", false, "DISPOSE_RESULT");
    }

    public GroupApplicationDao(DaoConfig config) {
        super(config);
    }

    public GroupApplicationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * _id INTEGER PRIMARY KEY aliases SQLite's rowid, so a NULL id on insert gets a generated
     * value.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"GROUP_APPLICATION\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"ACCOUNT_NAME\" TEXT," +
                "\"NICKNAME\" TEXT," +
                "\"AVATAR\" TEXT," +
                "\"APPLY_TIME\" INTEGER NOT NULL ," +
                "\"GROUP_CODE\" TEXT," +
                "\"DISPOSE_RESULT\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_APPLICATION\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, GroupApplication entity) {
        // Clearing first makes skipped text fields NULL instead of keeping values bound for an
        // earlier entity.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id NULL, so SQLite chooses the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String accountName = entity.getAccountName();
        if (accountName != null) {
            stmt.bindString(2, accountName);
        }
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(3, nickname);
        }
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
        // applyTime is a primitive long and is always bound, which the NOT NULL APPLY_TIME column
        // requires.
        stmt.bindLong(5, entity.getApplyTime());
        String groupCode = entity.getGroupCode();
        if (groupCode != null) {
            stmt.bindString(6, groupCode);
        }
        // The int is widened to long when bound and read back with getInt, so any int value
        // round-trips unchanged.
        stmt.bindLong(7, entity.getDisposeResult());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, GroupApplication entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives null, not 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public GroupApplication readEntity(Cursor cursor, int offset) {
        GroupApplication entity = new GroupApplication();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupApplication entity, int offset) {
        // Text columns are read with getString without a NULL check, so a NULL column becomes a
        // null field.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setAccountName(cursor.getString(offset + 1));
        entity.setNickname(cursor.getString(offset + 2));
        entity.setAvatar(cursor.getString(offset + 3));
        entity.setApplyTime(cursor.getLong(offset + 4));
        entity.setGroupCode(cursor.getString(offset + 5));
        entity.setDisposeResult(cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(GroupApplication entity, long rowId) {
        // The rowid equals _id, so the entity's id matches the stored key right after the insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GroupApplication entity) {
        // This tolerates a null entity and returns null.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(GroupApplication entity) {
        // This dereferences entity, so a null entity throws NullPointerException, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
