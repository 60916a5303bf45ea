/*
 * Maps UserInfo objects to and from the twelve columns of the USER_INFO table for greenDAO, and
 * supplies the SQL that creates or drops that table. Writes go through bindValues, which fills
 * statement parameters in column order. Reads go through readEntity, which copies cursor columns
 * back starting at a caller-given offset. Both methods must keep the same order as the Properties
 * ordinals and the CREATE TABLE text. With the key type Void, readKey, getKey and
 * updateKeyAfterInsert return null and hasKey returns false, so no entity ever reports a key.
 */
package com.peiqifresh.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sysato.common.core.bean.UserInfo;
import com.sysato.common.core.converter.StringListConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO". The table has no primary key, so save() always inserts and the store
 * keeps one row by deleting all rows first. authTypes is one JSON text column (StringListConverter);
 * flag is not stored.
 */
public class UserInfoDao extends AbstractDao<UserInfo, Void> {

    public static final String TABLENAME = "USER_INFO";

    /**
     * Ordinals 0 to 11 are column positions: bindValues binds ordinal + 1 as the parameter index,
     * and readEntity reads offset + ordinal. The fourth argument is false for each property, so
     * none of them is a key.
     */
    public static class Properties {
        public final static Property id = new Property(0, String.class, "id", false, "ID");
        public final static Property accountName = new Property(1, String.class, "accountName", false, "ACCOUNT_NAME");
        public final static Property authTypes = new Property(2, String.class, "authTypes", false, "AUTH_TYPES");
        public final static Property avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        public final static Property email = new Property(4, String.class, "email", false, "EMAIL");
        public final static Property nickname = new Property(5, String.class, "nickname", false, "NICKNAME");
        public final static Property registerTime = new Property(6, String.class, "registerTime", false, "REGISTER_TIME");
        public final static Property tel = new Property(7, String.class, "tel", false, "TEL");
        /**
         * sex is the only primitive property and maps to the SEX INTEGER NOT NULL column, so it is
         * always bound and never left NULL.
         */
        public final static Property sex = new Property(8, int.class, "sex", false, "SEX");
        public final static Property realName = new Property(9, String.class, "realName", false, "REAL_NAME");
        public final static Property userMemo = new Property(10, String.class, "userMemo", false, "USER_MEMO");
        public final static Property invitationCode = new Property(11, String.class, "invitationCode", false, "INVITATION_CODE");
    }

    /**
     * Turns the authTypes list into one text value and back. This single instance serves every
     * bind and read on this DAO.
     */
    private final StringListConverter authTypesConverter = new StringListConverter();

    public UserInfoDao(DaoConfig config) {
        super(config);
    }

    public UserInfoDao(DaoConfig config, UserInfoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, IF NOT EXISTS is added and calling this on an existing table does
     * nothing. With false, SQLite rejects the statement if the table already exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"USER_INFO\" (" +
                "\"ID\" TEXT," +
                "\"ACCOUNT_NAME\" TEXT," +
                "\"AUTH_TYPES\" TEXT," +
                "\"AVATAR\" TEXT," +
                "\"EMAIL\" TEXT," +
                "\"NICKNAME\" TEXT," +
                "\"REGISTER_TIME\" TEXT," +
                "\"TEL\" TEXT," +
                "\"SEX\" INTEGER NOT NULL ," +
                "\"REAL_NAME\" TEXT," +
                "\"USER_MEMO\" TEXT," +
                "\"INVITATION_CODE\" TEXT);");
    }

    /**
     * With ifExists false, SQLite rejects the statement when the table is absent. With true, a
     * missing table is no error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // The statement may be reused for several entities. Clearing it first makes any parameter
        // not bound below NULL instead of leaving the previous entity's value.
        stmt.clearBindings();
        // Array index i is bound at parameter i + 1, so the avatar at index 3 goes to parameter 4,
        // the AVATAR column. Index 2 (AUTH_TYPES) and index 8 (SEX) start null and are filled
        // separately.
        String[] texts = {entity.getId(), entity.getAccountName(), null, entity.getAvatar(), entity.getEmail(),
                entity.getNickname(), entity.getRegisterTime(), entity.getTel(), null, entity.getRealName(),
                entity.getUserMemo(), entity.getInvitationCode()};
        List<String> authTypes = entity.getAuthTypes();
        if (authTypes != null) {
            // Only a non-null list is converted. A null list leaves AUTH_TYPES NULL, which
            // readEntity turns back into a null list.
            texts[2] = (String) authTypesConverter.convertToDatabaseValue(authTypes);
        }
        for (int i = 0; i < texts.length; i++) {
            // Null strings are skipped, so their columns stay NULL after clearBindings.
            if (texts[i] != null) {
                stmt.bindString(i + 1, texts[i]);
            }
        }
        // The loop skips index 8 because it is null, so parameter 9 gets the sex integer here.
        stmt.bindLong(9, entity.getSex());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Wraps the platform statement so both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read.
        return null;
    }

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        UserInfo entity = new UserInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Columns are read at offset + ordinal. If a cursor's UserInfo columns start at 3,
        // ACCOUNT_NAME is read from 4 and SEX from 11.
        entity.setId(cursor.getString(offset));
        entity.setAccountName(cursor.getString(offset + 1));
        // AUTH_TYPES is checked for NULL first, so the converter only ever receives stored text.
        entity.setAuthTypes(cursor.isNull(offset + 2) ? null
                : (List<String>) authTypesConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setAvatar(cursor.getString(offset + 3));
        entity.setEmail(cursor.getString(offset + 4));
        entity.setNickname(cursor.getString(offset + 5));
        entity.setRegisterTime(cursor.getString(offset + 6));
        entity.setTel(cursor.getString(offset + 7));
        // SEX is NOT NULL, so it is read with getInt without a NULL check.
        entity.setSex(cursor.getInt(offset + 8));
        entity.setRealName(cursor.getString(offset + 9));
        entity.setUserMemo(cursor.getString(offset + 10));
        entity.setInvitationCode(cursor.getString(offset + 11));
    }

    /**
     * The row id is ignored because the entity has no key field to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(UserInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(UserInfo entity) {
        return null;
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // Unsupported or missing PK type
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
