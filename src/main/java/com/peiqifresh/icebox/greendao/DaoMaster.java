/*
 * Defines schema version 1 of the fridge database. It lists nine DAO classes, runs their table
 * creation or removal together, and opens sessions over one database. The constructor registers
 * each DAO class, so newSession can pass the collected configs to DaoSession, which looks each of
 * them up. OpenHelper links the version to Android's open helper and builds every table when the
 * database file is first created.
 */
package com.peiqifresh.icebox.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the "fridge" schema: creates and drops its tables and hands out DaoSessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This value is given both to the base master and to the open helper. The helper compares it
     * with the version stored in the database file to decide whether to create or upgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each createTable call builds one table. A new entity must be added here, in
        // dropAllTables and in the constructor, or its table or config will be missing.
        ExpiredFoodDao.createTable(db, ifNotExists);
        FoodClassifyDao.createTable(db, ifNotExists);
        FoodDao.createTable(db, ifNotExists);
        GroupApplicationDao.createTable(db, ifNotExists);
        PreferFoodClassifyDao.createTable(db, ifNotExists);
        SearchHistoryDao.createTable(db, ifNotExists);
        ShoppingListDao.createTable(db, ifNotExists);
        ShoppingListDetailDao.createTable(db, ifNotExists);
        UserGroupDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Drops the same nine tables that createAllTables makes. With ifExists false, a table that
        // is already gone makes SQLite reject the statement.
        ExpiredFoodDao.dropTable(db, ifExists);
        FoodClassifyDao.dropTable(db, ifExists);
        FoodDao.dropTable(db, ifExists);
        GroupApplicationDao.dropTable(db, ifExists);
        PreferFoodClassifyDao.dropTable(db, ifExists);
        SearchHistoryDao.dropTable(db, ifExists);
        ShoppingListDao.dropTable(db, ifExists);
        ShoppingListDetailDao.dropTable(db, ifExists);
        UserGroupDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * registerDaoClass builds one DaoConfig per class into daoConfigMap. DaoSession looks each
     * config up by class, so a class missing here makes session creation fail.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ExpiredFoodDao.class);
        registerDaoClass(FoodClassifyDao.class);
        registerDaoClass(FoodDao.class);
        registerDaoClass(GroupApplicationDao.class);
        registerDaoClass(PreferFoodClassifyDao.class);
        registerDaoClass(SearchHistoryDao.class);
        registerDaoClass(ShoppingListDao.class);
        registerDaoClass(ShoppingListDetailDao.class);
        registerDaoClass(UserGroupDao.class);
    }

    /**
     * The Session scope makes greenDAO return the same object when one row is loaded twice within
     * a session.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** The name App opens its session with; same as newSession(). */
    public DaoSession newDaoSession() {
        return newSession();
    }

    /**
     * Creates all tables when the database is first made. Subclasses handle upgrades.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // On first creation no table exists yet, so the plain CREATE TABLE form is enough.
            createAllTables(db, false);
        }
    }
}
