/*
 * Persists ShoppingListDetail rows in an eight-column table whose integer primary key is the
 * creation time; each row is tied to a shopping list by its owner account. bindValues and
 * readEntity map fields to slots 1 to 8 and offsets 0 to 7, in the same order as createTable.
 * _queryShoppingList_DetailList serves the owning list. It builds one parameterised query on
 * OWNER_ACCOUNT the first time it is called, then reuses it, giving each thread its own copy
 * before setting the account. Entities receive the DaoSession through attachEntity.
 */
package com.peiqifresh.icebox.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sysato.icebox.core.bean.ShoppingListDetail;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;

/**
 * DAO for table "SHOPPING_LIST_DETAIL", keyed by createTime. ownerAccount links a detail to its
 * ShoppingList; foodClassifyId resolves the to-one FoodClassify.
 */
public class ShoppingListDetailDao extends AbstractDao<ShoppingListDetail, Long> {

    public static final String TABLENAME = "SHOPPING_LIST_DETAIL";

    public static class Properties {
        /**
         * Ordinal 7, ownerAccount, is the column the detail-list query filters on.
         */
        public final static Property createTime = new Property(0, long.class, "createTime", true, "CREATE_TIME");
        public final static Property foodName = new Property(1, String.class, "foodName", false, "FOOD_NAME");
        public final static Property count = new Property(2, int.class, "count", false, "COUNT");
        public final static Property bought = new Property(3, int.class, "bought", false, "BOUGHT");
        public final static Property stored = new Property(4, int.class, "stored", false, "STORED");
        public final static Property foodClassifyId = new Property(5, long.class, "foodClassifyId", false, "FOOD_CLASSIFY_ID");
        public final static Property serverId = new Property(6, long.class, "serverId", false, "SERVER_ID");
        public final static Property ownerAccount = new Property(7, String.class, "ownerAccount", false, "OWNER_ACCOUNT");
    }

    private DaoSession daoSession;

    /**
     * Built lazily on the first detail-list lookup and shared by every later call on this DAO.
     */
    private Query<ShoppingListDetail> shoppingList_DetailListQuery;

    public ShoppingListDetailDao(DaoConfig config) {
        super(config);
    }

    public ShoppingListDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // CREATE_TIME is INTEGER PRIMARY KEY, so it doubles as the rowid. Inserting a second
        // detail with an equal createTime fails the primary-key constraint.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"SHOPPING_LIST_DETAIL\" (" +
                "\"CREATE_TIME\" INTEGER PRIMARY KEY NOT NULL ," +
                "\"FOOD_NAME\" TEXT," +
                "\"COUNT\" INTEGER NOT NULL ," +
                "\"BOUGHT\" INTEGER NOT NULL ," +
                "\"STORED\" INTEGER NOT NULL ," +
                "\"FOOD_CLASSIFY_ID\" INTEGER NOT NULL ," +
                "\"SERVER_ID\" INTEGER NOT NULL ," +
                "\"OWNER_ACCOUNT\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOPPING_LIST_DETAIL\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, ShoppingListDetail entity) {
        stmt.clearBindings();
        // The key is bound unconditionally, so a row's rowid is always the entity's createTime
        // rather than a value SQLite picks.
        stmt.bindLong(1, entity.getCreateTime());
        String foodName = entity.getFoodName();
        if (foodName != null) {
            stmt.bindString(2, foodName);
        }
        stmt.bindLong(3, entity.getCount());
        stmt.bindLong(4, entity.getBought());
        stmt.bindLong(5, entity.getStored());
        // Written as a plain number with no lookup of any classify row. The column is NOT NULL but
        // accepts any value.
        stmt.bindLong(6, entity.getFoodClassifyId());
        stmt.bindLong(7, entity.getServerId());
        String ownerAccount = entity.getOwnerAccount();
        if (ownerAccount != null) {
            // OWNER_ACCOUNT stays NULL when the entity has no owner. Such a row matches no account
            // in the detail-list query, because SQL equality with NULL is never true. For the same
            // reason, a null account passed to that query matches nothing.
            stmt.bindString(8, ownerAccount);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ShoppingListDetail entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void attachEntity(ShoppingListDetail entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset);
    }

    @Override
    public ShoppingListDetail readEntity(Cursor cursor, int offset) {
        ShoppingListDetail entity = new ShoppingListDetail();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ShoppingListDetail entity, int offset) {
        entity.setCreateTime(cursor.getLong(offset));
        entity.setFoodName(cursor.getString(offset + 1));
        entity.setCount(cursor.getInt(offset + 2));
        // Any nonzero stored value reads as true: 1 and 2 both give true, and 0 gives false.
        entity.setBought(cursor.getInt(offset + 3) != 0);
        entity.setStored(cursor.getInt(offset + 4));
        entity.setFoodClassifyId(cursor.getLong(offset + 5));
        entity.setServerId(cursor.getLong(offset + 6));
        entity.setOwnerAccount(cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(ShoppingListDetail entity, long rowId) {
        // CREATE_TIME is the rowid alias, so rowId equals the createTime that was bound and this
        // rewrites the same value. For example, a createTime of 1700 yields rowId 1700.
        entity.setCreateTime(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ShoppingListDetail entity) {
        return entity != null ? entity.getCreateTime() : null;
    }

    @Override
    public boolean hasKey(ShoppingListDetail entity) {
        // Always true because the key property is declared as a primitive long. An entity with
        // createTime 0 still counts as keyed, with key 0.
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "detailList" to-many relationship of ShoppingList. */
    public List<ShoppingListDetail> _queryShoppingList_DetailList(String ownerAccount) {
        synchronized (this) {
            // Checked under this DAO's monitor so that concurrent first calls build only one
            // query. eq(null) only reserves parameter 0.
            if (shoppingList_DetailListQuery == null) {
                shoppingList_DetailListQuery = queryBuilder().where(Properties.ownerAccount.eq(null)).build();
            }
        }
        // forCurrentThread returns a copy owned by the calling thread, so setting the parameter
        // here does not disturb another thread's lookup.
        Query<ShoppingListDetail> query = shoppingList_DetailListQuery.forCurrentThread();
        // Replaces the placeholder with the owner account. For example, "abc" returns every detail
        // whose OWNER_ACCOUNT is "abc".
        query.setParameter(0, ownerAccount);
        return query.list();
    }
}
