/*
 * Persists ShoppingList entities in a five-column table keyed by the account text. bindValues
 * writes account, name, avatar URL, sex and note into slots 1 to 5, binding text fields only when
 * non-null so missing ones are stored as NULL. readEntity copies the same five columns back from a
 * base offset. attachEntity gives each entity the DaoSession, through which it loads its detail
 * list from ShoppingListDetailDao. The key comes from the entity, never from SQLite's rowid.
 */
package com.peiqifresh.icebox.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sysato.icebox.core.bean.ShoppingList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SHOPPING_LIST", keyed by account. The details (to-many on OWNER_ACCOUNT) are
 * loaded by ShoppingListDetailDao._queryShoppingList_DetailList.
 */
public class ShoppingListDao extends AbstractDao<ShoppingList, String> {

    public static final String TABLENAME = "SHOPPING_LIST";

    public static class Properties {
        public final static Property account = new Property(0, String.class, "account", true, "ACCOUNT");
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
        public final static Property avatarUrl = new Property(2, String.class, "avatarUrl", false, "AVATAR_URL");
        public final static Property sex = new Property(3, int.class, "sex", false, "SEX");
        public final static Property note = new Property(4, String.class, "note", false, "NOTE");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument form, entities are attached
     * with a null session.
     */
    private DaoSession daoSession;

    public ShoppingListDao(DaoConfig config) {
        super(config);
    }

    public ShoppingListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // SEX is the only NOT NULL column besides ACCOUNT. NAME, AVATAR_URL and NOTE may be NULL.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"SHOPPING_LIST\" (" +
                "\"ACCOUNT\" TEXT PRIMARY KEY NOT NULL ," +
                "\"NAME\" TEXT," +
                "\"AVATAR_URL\" TEXT," +
                "\"SEX\" INTEGER NOT NULL ," +
                "\"NOTE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOPPING_LIST\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, ShoppingList entity) {
        // Absent fields are skipped rather than bound as NULL, so this clearing is needed. A
        // cleared slot reads as NULL, while a stale one would carry the previous entity's value.
        stmt.clearBindings();
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(1, account);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(3, avatarUrl);
        }
        // Bound with no null check, so every row written here gets a SEX value, as the NOT NULL
        // column requires.
        stmt.bindLong(4, entity.getSex());
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(5, note);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ShoppingList entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void attachEntity(ShoppingList entity) {
        super.attachEntity(entity);
        // Runs after the base attach, so the entity can later resolve its detail list through this
        // session.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset);
    }

    @Override
    public ShoppingList readEntity(Cursor cursor, int offset) {
        ShoppingList entity = new ShoppingList();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ShoppingList entity, int offset) {
        // Offsets follow createTable's order, from offset+0 for ACCOUNT to offset+4 for NOTE. For
        // example, with a base offset of 5 in a joined query, NOTE is read from column 9.
        entity.setAccount(cursor.getString(offset));
        entity.setName(cursor.getString(offset + 1));
        entity.setAvatarUrl(cursor.getString(offset + 2));
        entity.setSex(cursor.getInt(offset + 3));
        entity.setNote(cursor.getString(offset + 4));
    }

    @Override
    protected final String updateKeyAfterInsert(ShoppingList entity, long rowId) {
        // Returns the existing account. The rowId is not used because the table is keyed by text.
        return entity.getAccount();
    }

    @Override
    public String getKey(ShoppingList entity) {
        return entity != null ? entity.getAccount() : null;
    }

    @Override
    public boolean hasKey(ShoppingList entity) {
        // An entity without an account has no key. A null entity throws here.
        return entity.getAccount() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
