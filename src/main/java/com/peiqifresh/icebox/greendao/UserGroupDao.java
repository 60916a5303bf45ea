/*
 * Stores UserGroup entities as a group code plus one text column holding the whole member list. On
 * write, bindValues turns the List of GroupMember into a string through a
 * GroupMemberListConverter. On read, readEntity turns the string back into a list with the same
 * converter, so the two directions must stay compatible. The group code is the key, so SQLite's
 * rowid is never copied into the entity.
 */
package com.peiqifresh.icebox.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sysato.icebox.core.bean.GroupMember;
import com.sysato.icebox.core.bean.UserGroup;
import com.sysato.icebox.core.dao.converter.GroupMemberListConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_GROUP", keyed by groupCode. The member list is one JSON text column written
 * by GroupMemberListConverter.
 */
public class UserGroupDao extends AbstractDao<UserGroup, String> {

    public static final String TABLENAME = "USER_GROUP";

    public static class Properties {
        public final static Property groupCode = new Property(0, String.class, "groupCode", true, "GROUP_CODE");
        public final static Property members = new Property(1, String.class, "members", false, "MEMBERS");
    }

    /**
     * One converter per DAO, used both to write and to read the members column.
     */
    private final GroupMemberListConverter membersConverter = new GroupMemberListConverter();

    public UserGroupDao(DaoConfig config) {
        super(config);
    }

    public UserGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // MEMBERS may be NULL, which is how a group with no member list is stored.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"USER_GROUP\" (" +
                "\"GROUP_CODE\" TEXT PRIMARY KEY NOT NULL ," +
                "\"MEMBERS\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_GROUP\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, UserGroup entity) {
        // Clearing makes the members slot read as NULL when the list is null, instead of keeping
        // the last bound string.
        stmt.clearBindings();
        String groupCode = entity.getGroupCode();
        if (groupCode != null) {
            stmt.bindString(1, groupCode);
        }
        List<GroupMember> members = entity.getMembers();
        // Only a null list skips the converter. An empty list is not null, so it still goes
        // through the converter and is stored as text.
        if (members != null) {
            stmt.bindString(2, membersConverter.convertToDatabaseValue(members));
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UserGroup entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset);
    }

    @Override
    public UserGroup readEntity(Cursor cursor, int offset) {
        UserGroup entity = new UserGroup();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserGroup entity, int offset) {
        entity.setGroupCode(cursor.getString(offset));
        // A NULL column gives a null list without calling the converter, matching the null check
        // in bindValues.
        entity.setMembers(cursor.isNull(offset + 1) ? null : membersConverter.convertToEntityProperty(cursor.getString(offset + 1)));
    }

    @Override
    protected final String updateKeyAfterInsert(UserGroup entity, long rowId) {
        // Keeps the existing group code. The rowId is not used for a text-keyed table.
        return entity.getGroupCode();
    }

    @Override
    public String getKey(UserGroup entity) {
        return entity != null ? entity.getGroupCode() : null;
    }

    @Override
    public boolean hasKey(UserGroup entity) {
        // A group with a null code has no key. A null entity throws here.
        return entity.getGroupCode() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
