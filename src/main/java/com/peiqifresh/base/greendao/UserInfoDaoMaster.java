package com.peiqifresh.base.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the "base" schema: creates and drops its tables and hands out UserInfoSessions.
 */
public class UserInfoDaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        UserInfoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        UserInfoDao.dropTable(db, ifExists);
    }

    public UserInfoDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public UserInfoDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(UserInfoDao.class);
    }

    public UserInfoSession newSession() {
        return new UserInfoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public UserInfoSession newSession(IdentityScopeType type) {
        return new UserInfoSession(db, type, daoConfigMap);
    }

    /** The name BaseApplication opens its session with; same as newSession(). */
    public UserInfoSession createSession() {
        return newSession();
    }

    /**
     * Creates all tables when the database is first made. Subclasses handle upgrades.
     */
    public static abstract class SchemaOpenHelper extends DatabaseOpenHelper {
        public SchemaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }
}
